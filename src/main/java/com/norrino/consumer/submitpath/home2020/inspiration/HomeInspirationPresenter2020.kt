/*
 * Handles the inspiration screen's events. It logs page views and back taps under the inspiration
 * item's title. On a quote request it starts a new project filled with the chosen task and zip
 * code, then asks the view to open the new-project screen. onViewCreated replaces the disposable
 * container and onViewDestroyed clears it.
 */
package com.norrino.consumer.submitpath.home2020.inspiration

import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import com.norrino.library.logging.EventLogger
import io.reactivex.disposables.CompositeDisposable

interface HomeInspirationPresenter2020 : ViewPresenter {

    fun onBackPressed()
    fun onStartQuoteClicked(task: FixedPriceTask)

    class Default(private val view: HomeInspirationView2020,
                  private val eventLogger: EventLogger,
                  private val conversionEventManager: ConversionEventManager,
                  private val newProjectManager: NewProjectManager,
                  private val zipCode: String?,
                  private val inspirationItem2020: InspirationItem2020) : HomeInspirationPresenter2020 {

        // This is recreated in onViewCreated, so a view created again after onViewDestroyed starts
        // with a fresh container.
        private var disposables: CompositeDisposable = CompositeDisposable()

        override fun onViewCreated() {
            disposables = CompositeDisposable()
            // For example, the title "Kitchens" gives the page name "Get Inspired Kitchens".
            eventLogger.onPageView(String.format("Get Inspired %s",inspirationItem2020.title))
        }

        override fun onViewDestroyed() {
            disposables.clear()
        }

        override fun onBackPressed() {
            eventLogger.event(String.format("Get Inspired %s_Back Arrow Tap",inspirationItem2020.title))
        }

        // Both events are logged before the project is touched. initializeNewProject runs first so
        // that the task id, postal code and name are set on the newly started project. The zip
        // code may be null, and it is copied as given.
        override fun onStartQuoteClicked(task: FixedPriceTask) {
            conversionEventManager.logEvent(ConversionEvent.SELECT_CATEGORY,
                    mapOf("categoryid" to task.oid, "category_name" to task.name))
            eventLogger.event(String.format("Get Inspired %s_Find Pros",inspirationItem2020.title), mapOf("taskid" to task.oid))

            newProjectManager.initializeNewProject()
            newProjectManager.project.taskID = task.oid
            newProjectManager.project.postalCode = zipCode
            newProjectManager.project.taskName = task.name

            // Tasks with a negative oid get a category built from the task itself
            if (task.oid < 0) {
                newProjectManager.project.category = Category().apply {
                    categoryOid = task.oid
                    name = task.name
                }
            }

            view.launchNewProjectActivity()
        }
    }
}
