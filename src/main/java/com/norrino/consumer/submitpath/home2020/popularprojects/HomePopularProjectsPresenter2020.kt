/*
 * Loads one fixed-price category into the popular-projects section and turns a chosen task into a
 * new project before handing navigation to the view. The view drives it: onViewCreated starts the
 * load on the io scheduler and delivers the result and loading state on the ui scheduler, and
 * onViewDestroyed cancels it. The click methods run in between. onFindProsClicked writes into the
 * shared newProjectManager, so its initializeNewProject call must come before the project fields
 * are set.
 */
package com.norrino.consumer.submitpath.home2020.popularprojects

import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFixedPriceCategoryRepository
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

interface HomePopularProjectsPresenter2020: ViewPresenter {

    fun onFindProsClicked(task: FixedPriceTask)
    fun viewAllCategoriesClicked()

    class Default(private val view: HomePopularProjectsView2020,
                  private val eventLogger: EventLogger,
                  private val schedulerProvider: SchedulerProvider,
                  private val category: FixedPriceCategory,
                  private val hugeFixedPriceCategoryRepository: HugeFixedPriceCategoryRepository,
                  private val conversionEventManager: ConversionEventManager,
                  private val newProjectManager: NewProjectManager,
                  private val zipCode: String?) : HomePopularProjectsPresenter2020 {

        // Starts out as an empty container, so onViewDestroyed has something to clear even if
        // onViewCreated never ran.
        private var disposables = CompositeDisposable()

        override fun onViewCreated() {

            // Each creation gets a new container, and subscriptions added to it end when
            // onViewDestroyed clears it.
            disposables = CompositeDisposable()
            disposables.add(
                hugeFixedPriceCategoryRepository.getFixedPriceCategory(category.oid)
                    .observeOn(schedulerProvider.ui())
                    .subscribeOn(schedulerProvider.io())
                    .doOnSubscribe {
                        view.showLoading(true)
                    }.doFinally {
                        // doFinally runs on success, on error and on disposal, so the indicator is
                        // hidden even though the error handler below does nothing.
                        view.showLoading(false)
                    }
                    .subscribe(
                        {category ->
                            view.setupCategory(category)
                        }, {
                            // errors are ignored
                        }
                    )
            )

        }

        override fun onViewDestroyed() {
            // Clearing disposes the pending load so no callback reaches a destroyed view, and the
            // container stays usable.
            disposables.clear()
        }

        override fun onFindProsClicked(task: FixedPriceTask) {

            conversionEventManager.logEvent(
                ConversionEvent.SELECT_CATEGORY, mapOf(
                    "categoryid" to task.oid,
                    "category_name" to task.name
                )
            )

            // The project is reset before the task's id, name and zip are written into it, so no
            // fields carry over from an earlier project.
            newProjectManager.initializeNewProject()
            newProjectManager.project.taskID = task.oid
            // May be null when the factory found neither a cached consumer zip nor a passed-in
            // one.
            newProjectManager.project.postalCode = zipCode
            newProjectManager.project.taskName = task.name
            view.launchNewProjectActivity()

        }

        override fun viewAllCategoriesClicked() {
            view.launchAllCategoriesActivity()
        }

    }
}
