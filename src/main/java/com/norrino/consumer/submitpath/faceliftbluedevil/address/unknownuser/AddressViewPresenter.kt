/*
 * Drives the manual address entry page. On creation it logs a page view and asks the current
 * project whether a name-and-contact page follows. If none follows, it shows a submit control,
 * logs a submit event on next, and sends a validated form straight to project submission instead
 * of the contact page. The view is dropped on destruction, so each later view call becomes a
 * no-op.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.address.unknownuser

import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

class AddressViewPresenter(private var view: AddressViewContract.View?,
                           private val eventLogger: EventLogger, private val projectManager: NewProjectManager, private val abTestManager: ABTestManager, private val schedulerProvider: SchedulerProvider) : RxLifecycleAwarePresenter(), AddressViewContract.Presenter {

    /**
     * Stays true until onViewCreated reads the project, so formValidated or nextClicked called
     * earlier take the contact-info path.
     */
    private var showContactInfoPageAfterAddressPage: Boolean = true

    override fun onViewCreated() {
        super.onViewCreated()
        eventLogger.onPageView("Manual Address Entry")
        showContactInfoPageAfterAddressPage = projectManager.project.shouldShowNameAndContactInfoPage()
        if (!showContactInfoPageAfterAddressPage) {
            view?.showSubmit()
        }
    }

    override fun termsAndConditionsClicked() {
        eventLogger.event("SR Path Terms and Conditions")
        view?.navigateToTermsAndConditions()
    }

    override fun formValidated() {
        if (!showContactInfoPageAfterAddressPage) {
            view?.navigateToSubmitProject()
            return
        }
        view?.navigateToContactInfo()
    }

    override fun nextClicked() {
        if (!showContactInfoPageAfterAddressPage) {
            // The event carries the project's task id and is logged only when this page is the
            // last before submission.
            val map = mapOf(Pair("taskid", projectManager.project.taskID))
            eventLogger.event("Manual Address Entry_Submit", map)
        }
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        view = null
    }
}
