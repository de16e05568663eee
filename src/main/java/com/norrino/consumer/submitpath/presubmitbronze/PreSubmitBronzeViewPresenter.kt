/*
 * Presenter for the bronze screen. It stores the view on creation, logs a page view on each start,
 * and on a phone-number tap logs an event before asking the view to place the call.
 */
package com.norrino.consumer.submitpath.presubmitbronze

import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.logging.EventLogger

import javax.inject.Inject

class PreSubmitBronzeViewPresenter @Inject constructor(
    val eventLogger: EventLogger
): RxLifecycleAwarePresenter(), PreSubmitBronzeContract.Presenter {
    /**
     * This is lateinit, so onViewCreated must run before bronzePhoneNumberPressed, or accessing
     * view throws.
     */
    lateinit var view: PreSubmitBronzeContract.View

    override fun onViewCreated(view: PreSubmitBronzeContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        eventLogger.onPageView("Bronze Page")
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }

    override fun bronzePhoneNumberPressed(phoneNumber: String) {
        eventLogger.event("Bronze Page_Call Ops")
        view.takeUserToCallScreen(phoneNumber)
    }
}
