/*
 * Presenter for a service-guarantee overlay that turns each of its two button taps into a logged
 * analytics event followed by navigation on the attached view. It holds the view until
 * onViewDestroyed clears it; after that, taps still log but navigate nowhere.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.library.logging.EventLogger

class DefaultServiceGuaranteePresenter(
        private var view: ServiceGuaranteeContract.View?,
        private val eventLogger: EventLogger
) : ServiceGuaranteeContract.ViewPresenter {
    override fun onViewCreated() {
        // no-op
    }

    override fun onViewDestroyed() {
        view = null
    }

    override fun seeProsClicked() {
        eventLogger.event("SG Activation Overlay_See Pros")
        view?.navigateToMyPros()
    }

    override fun startNewProjectClicked() {
        eventLogger.event("SG Activation Overlay_Start New")
        view?.navigateToNewProject()
    }

    override fun logPageName() {
        eventLogger.onPageView("SG Activation Overlay")
    }
}
