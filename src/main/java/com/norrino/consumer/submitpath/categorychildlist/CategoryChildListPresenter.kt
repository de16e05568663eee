/*
 * Drives the screen where a user picks a category or task for a new project, reading and writing
 * the shared project held by NewProjectManager. On view creation it asks CategoryManager for a
 * category tree: success goes straight to zip entry, and failure loads and shows the category's
 * children. Clicking a category puts it into the project and repeats the tree check; clicking a
 * task stores it and moves to zip entry. Results arrive on the UI scheduler, and each subscription
 * is registered through addManagedDisposable.
 */
package com.norrino.consumer.submitpath.categorychildlist

import com.norrino.consumer.category.servicerequest.CategoryManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.submitpath.newproject.NewProjectParentView
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

internal class CategoryChildListPresenter(private val newProjectManager: NewProjectManager, private val categoryManager: CategoryManager, private val schedulerProvider: SchedulerProvider, private val conversionEventManager: ConversionEventManager, private val eventLogger: EventLogger) : RxLifecycleAwarePresenter(), CategoryChildListContract.Presenter {

    /**
     * Set in onViewCreated or setView and cleared in onViewDestroyed. Every use goes through a
     * null check.
     */
    private var view: CategoryChildListContract.View? = null
    private var parentView: NewProjectParentView? = null
    /**
     * Only onParentViewCreated sets this, and nothing clears it. A tree result that arrives before
     * that call is not stored, but navigation still happens.
     */
    private var viewModel: NewProjectNavigationActivityViewModel? = null
    override fun onViewCreated(view: CategoryChildListContract.View) {
        super.onViewCreated()
        this.view = view
        initialCheckForScrolly()
    }

    override fun onViewResumed() {
        eventLogger.onPageView("Task Selection Page")

        //reset Task fields on screen resume
        val project = newProjectManager.project
        // A zero ID with a null name and descriptor means no task is chosen. The parent view is
        // refreshed afterwards so the shown project name matches the cleared task.
        project.setTaskID(0L)
        project.setTaskName(null)
        project.setXmTaskDescriptor(null)
        if (parentView != null) {
            parentView!!.updateProjectName(newProjectManager.project)
        }
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        view = null
        parentView = null
    }

    override fun onRefreshList() {
        loadCategoryChildren()
    }

    /**
     * Runs on each onViewCreated, and only when the project already has a category. A failed tree
     * lookup is treated as no tree, so the normal child list is loaded instead.
     */
    private fun initialCheckForScrolly() {
        val category = newProjectManager.project.category
        if (category != null) {
            addManagedDisposable(categoryManager.getCategoryTree(category.categoryOid)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe(Consumer<Disposable> { view?.showLoading(true) })
                    .doOnEvent(BiConsumer<CategoryTreeQuestionElement?, Throwable?> { _, _ -> view?.showLoading(false) })
                    .subscribe(
                            Consumer<CategoryTreeQuestionElement>{ categoryTree ->
                                if (viewModel != null) {
                                    viewModel!!.scrollyCategoryTree = categoryTree
                                }
                                if (view != null) {
                                    // True is passed only on this path; navigation after a click
                                    // passes false.
                                    view!!.navigateToZipEntry(true)
                                }
                            },
                            Consumer<Throwable>{ throwable -> loadCategoryChildren() }
                    ))
        }
    }

    /**
     * The lock covers only building and subscribing the chain on the calling thread. The request
     * itself runs on the io scheduler after the lock is released.
     */
    @Synchronized
    fun loadCategoryChildren() {
        val ps = newProjectManager.project
        addManagedDisposable(categoryManager.getCategoryAndCategoryChildren(ps.category.getCategoryOid())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(Consumer<Disposable> { view?.setRefreshing(true) })
                .doFinally(Action { view?.setRefreshing(false) })
                .subscribe(Consumer<Pair<Category, List<CategoryChild>>> { pair ->
                            val (category, children) = pair
                            view?.updateCategoryHeader(category)

                            // Sorts by name, then keeps every category but only app-visible tasks,
                            // because && binds tighter than ||. Example: Tile (hidden task), Paint
                            // (category), Deck (visible task) gives Deck, Paint.
                            val filteredItem = children
                                    .sortedBy { it.name }
                                    .filter {
                                        (it.isCategory) || it.isTask && it.isAppVisible
                                    }
                            // A list that filters down to nothing is shown the same way as a
                            // failed request.
                            if (filteredItem.isEmpty()) {
                                view?.showEmptyList()
                            } else {
                                view?.populateChildList(filteredItem)
                            }
                        },
                        Consumer<Throwable> { view?.showEmptyList() }))
    }

    override fun onCategoryChildClicked(categoryChild: CategoryChild) {
        if (categoryChild.isCategory()) {
            eventLogger.event("Select a Category", "categoryid", categoryChild.oid.toString())
            conversionEventManager.logEvent(
                    ConversionEvent.SELECT_CATEGORY, mapOf(
                    "categoryid" to categoryChild.getOid(),
                    "category_name" to categoryChild.getName())
            )
            // A new Category is built from the clicked child's oid, name and descriptor, and it
            // replaces the project's category before the tree check runs.
            val category = Category()
            category.categoryOid = categoryChild.getOid()
            category.setName(categoryChild.getName())
            category.setCategoryDescriptor(categoryChild.getCategoryDescriptor())
            newProjectManager.project.category = category
            checkForScrollyCategory(category)
        } else {
            // Task events log the oid alone, while category events send a map with the id and
            // name.
            eventLogger.event("Select a Task", "taskid", categoryChild.getOid().toString())
            conversionEventManager.logEvent(ConversionEvent.SELECT_TASK, categoryChild.getOid())
            newProjectManager.project.categoryChild = categoryChild
            if (parentView != null) {
                parentView!!.updateProjectName(newProjectManager.project)
            }
            if (viewModel != null) {
                // Clears any tree left from an earlier category.
                viewModel!!.scrollyCategoryTree = null
            }
            if (view != null) {
                view!!.navigateToZipEntry(false)
            }
        }
    }

    /**
     * Does the same tree lookup as the initial check, but success navigates with false. Failure
     * clears the stored tree and sends the view to the child list, with the project already
     * holding the new category.
     */
    private fun checkForScrollyCategory(category: Category) {
        addManagedDisposable(categoryManager.getCategoryTree(category.categoryOid)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(Consumer<Disposable> { view?.showLoading(true) })
                .doOnEvent(BiConsumer<CategoryTreeQuestionElement?, Throwable?> { _, _ -> view?.showLoading(false) })
                .subscribe(
                        Consumer<CategoryTreeQuestionElement> { categoryTree ->
                            if (viewModel != null) {
                                viewModel!!.scrollyCategoryTree = categoryTree
                            }
                            if (view != null) {
                                view!!.navigateToZipEntry(false)
                            }
                        },
                        Consumer<Throwable> { throwable ->
                            if (viewModel != null) {
                                viewModel!!.scrollyCategoryTree = null
                            }
                            newProjectManager.project.category = category
                            if (view != null) {
                                view!!.navigateToCategoryChildList()
                            }
                        }
                ))
    }

    fun getParentView(): NewProjectParentView? {
        return parentView
    }

    fun getView(): CategoryChildListContract.View? {
        return view
    }

    /**
     * These accessors bypass the lifecycle hooks: setView does not start the tree check, and
     * setParentView leaves viewModel unchanged.
     */
    fun setParentView(parentView: NewProjectParentView?) {
        this.parentView = parentView
    }

    fun setView(view: CategoryChildListContract.View?) {
        this.view = view
    }

    /**
     * Supplies the parent view used for project-name updates and the view model that receives or
     * clears the category tree.
     */
    override fun onParentViewCreated(parentView: NewProjectParentView, viewModel: NewProjectNavigationActivityViewModel) {
        this.parentView = parentView
        this.viewModel = viewModel
    }
}
