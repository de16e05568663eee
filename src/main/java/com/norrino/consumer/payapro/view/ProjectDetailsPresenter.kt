/*
 * Presenter for the project-details dialog. It keeps the view handed over by setView, fills the
 * view at once, and turns close and up-arrow clicks into dismissal. It logs page-view and
 * call-click events whose names depend on whether the pay type is PayForAll. For a call click it
 * logs first and then opens the dialer.
 */
package com.norrino.consumer.payapro.view

import com.norrino.library.logging.EventLogger
import javax.inject.Inject

class ProjectDetailsPresenter @Inject constructor(private val eventLogger: EventLogger): ProjectDetailsContract.Presenter
{
    // lateinit, so calling any method other than setView first throws.
    private lateinit var view: ProjectDetailsContract.View

    override fun setView(view: ProjectDetailsContract.View) {
        this.view = view
        this.view.populateData()
    }

    override fun onCloseXClicked() {
        view.goToPreviewScreen()
    }

    override fun onUpArrowClicked() {
        // Same as the close button: both just dismiss the dialog.
        view.goToPreviewScreen()
    }

    override fun registerPageNameEvent(payType: PayType)
    {
        when (payType)
        {
            // Only PayForAll gets its own name; every other pay type shares the generic label.
            PayType.PayForAll -> eventLogger.onPageView("HA Pay for All Project Details")
            else -> eventLogger.onPageView("Pay Pro Initiated Project Details")
        }
    }

    override fun onCallObriDexClicked(payType: PayType)
    {
        when (payType)
        {
            PayType.PayForAll -> eventLogger.event("HA Pay for All Project Details: Contact Project Advisor")
            else -> eventLogger.event("Pay Pro Initiated Project Details: Contact Project Advisor")
        }
        // Runs after the event is logged, so the click is recorded even though dialing leaves the
        // screen.
        view.goToDialerScreen()
    }
}
