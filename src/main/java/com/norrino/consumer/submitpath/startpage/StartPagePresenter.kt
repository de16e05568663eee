/*
 * Drives the all-categories start page. When the view is created, it logs a page view and reads
 * the category JSON from the view's reader on the io scheduler. It then hands the parsed list to
 * the view on the ui scheduler. Clicks and searches log events, store the choice in
 * NewProjectManager's new project, and ask the view to navigate. Because the view is nullable,
 * every view call is skipped when it is absent.
 */
package com.norrino.consumer.submitpath.startpage

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.submitpath.startpage.model.StartPageSuperCategory
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.Single

import java.io.IOException

/**
 * Presenter for the search path start page
 */
class StartPagePresenter(
    private val view: StartPageContract.View?,
    private val newProjectManager: NewProjectManager,
    private val conversionEventManager: ConversionEventManager,
    val schedulerProvider: SchedulerProvider,
    private val eventLogger: EventLogger
) : RxLifecycleAwarePresenter(), StartPageContract.Presenter {

    override fun onViewCreated() {
        super.onViewCreated()
        eventLogger.onPageView("View All Categories")
        getAllCategories()
    }

    private fun getAllCategories() {
        // Because readJson runs inside fromCallable, an IOException or a Gson parse failure
        // reaches the error handler, which dismisses the dialog and finishes the activity.
        val disposable = Single.fromCallable { readJson() }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ categories ->
                this.view?.dismissLoadingDialog()
                categories?.let {
                    this.view?.initiateAdapter(it)
                }
            }, {
                view?.dismissLoadingDialog()
                view?.finishActivity()
            })
        addManagedDisposable(disposable)
    }

    @Throws(IOException::class)
    private fun readJson(): List<StartPageSuperCategory>? {
        this.view?.let {
            // use closes the reader after readText, even when reading throws.
            val json = it.getBufferedReader().use { bufferedReader -> bufferedReader.readText() }
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // StartPageSuperCategory objects rather than maps.
            val listType = object : TypeToken<ArrayList<StartPageSuperCategory>>() {}.type
            return Gson().fromJson(json, listType)
        }
        // Returning null makes Single.fromCallable signal an error, so a missing view ends in the
        // error branch.
        return null
    }

    override fun onCategoryClicked(categoryId: Long, categoryName: String) {
        // A positive id is treated as a task and a zero or negative id as a category. Example: 42
        // logs taskid 42 and stores a CategoryChild; 0 logs categoryid 0 and stores a Category.
        if (categoryId > 0) {
            val properties = mapOf("taskid" to categoryId)
            eventLogger.event("All Categories_Task Selection", properties)
            // This was selected as a task, so pass along its oid.
            val categoryChild = CategoryChild()
            categoryChild.oid = categoryId
            categoryChild.name = categoryName
            onTaskSelected(categoryChild)
        } else {
            val properties = mapOf("categoryid" to categoryId)
            eventLogger.event("All Categories_Category Selection", properties)
            // Subcategory selected but no task specified.
            val category = Category()
            category.categoryOid = categoryId
            category.name = categoryName
            onCategoryChosen(category)
        }
    }

    private fun onTaskSelected(categoryChild: CategoryChild) {
        // Store the scrolly page selections to the new project
        newProjectManager.initializeNewProject()
        newProjectManager.project.categoryChild = categoryChild
        view?.launchNewProjectActivity()
    }

    private fun onCategoryChosen(category: Category) {
        newProjectManager.initializeNewProject()
        // Only the category branch logs a conversion event; task selection does not.
        conversionEventManager.logEvent(ConversionEvent.SELECT_CATEGORY)
        // Store the scrolly page selections to the new project
        newProjectManager.project.category = category
        view?.launchNewProjectActivity()
    }

    override fun doSearchSubmitted(query: String) {
        // The conversion event is logged before the view launches the search results.
        conversionEventManager.logEvent(ConversionEvent.UTILIZE_SEARCH)
        view?.launchSearchResults(query)
    }

    override fun onShowMoreClicked() {
        eventLogger.event("All Categories_Show More")
    }
}
