/*
 * Presenter for the contact step: it logs page and click events and drives a nullable view, and
 * every call to the view is skipped once that view is null.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.unknownuser

import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

class ContactPresenter(private var view: ContactContract.View?,
                       private val eventLogger: EventLogger,
                       private val newProjectManager: NewProjectManager,
                       private val abTestManager: ABTestManager,
                       private val schedulerProvider: SchedulerProvider)
                        : RxLifecycleAwarePresenter(), ContactContract.Presenter {

    override fun onViewCreated() {
        super.onViewCreated()
        eventLogger.onPageView("PII Entry")
        // The header receives the project's task descriptor, and the view replaces a null one with
        // "Pros".
        view?.displayHeaderText(R.string.contact_info_header, newProjectManager.project.xmTaskDescriptor)
    }

    override fun getTCPADecision() {
        view?.setUpTermsAndConditions()
    }

    override fun projectChanged() {
        view?.notifyFormProjectChanged()
    }

    override fun termsAndConditionsClicked() {
        eventLogger.event("SR Path Terms and Conditions")
        view?.navigateToTermsAndConditions()
    }

    /**
     * The submit event is logged on every press, before validation. Navigation happens only when a
     * view exists and validateForm returns true, since a null view compares as not true.
     */
    override fun viewProsClicked() {
        eventLogger.event("PII Entry_Submit", mapOf("taskid" to newProjectManager.project.taskID))
        if (view?.validateForm() == true) {
            view?.navigateToNextView()
        }
    }
}
