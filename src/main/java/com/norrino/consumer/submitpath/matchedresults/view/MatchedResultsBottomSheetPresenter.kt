/*
 * Presenter behind the contact sheet. For each page view, tap and cancel it logs an analytics
 * event tagged with the request's serviceOId, then asks the attached view to start video chat,
 * dial or open messages. The view is held only between onViewCreated and onViewDestroyed; outside
 * that window, taps are logged but do nothing else.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.utility.ProUtility
import com.norrino.library.logging.EventLogger

class MatchedResultsBottomSheetPresenter(
        val serviceRequest: ServiceRequest,
        val pro: ServiceProviderResultInterface,
        val eventLogger: EventLogger
) : MatchedResultsBottomSheetContract.Presenter {
    var view: MatchedResultsBottomSheetContract.View? = null
    /**
     * Looked up once at construction to answer canShowPhoneCall. The cast requires the pro to also
     * be a BaseHAProInterface, otherwise construction throws.
     */
    val phoneNumber = ProUtility.getPhoneNumber(pro as BaseHAProInterface, serviceRequest)

    override fun onViewCreated(view: MatchedResultsBottomSheetContract.View) {
        this.view = view
        eventLogger.onPageView("Contact Sheet", "srOid", this.serviceRequest.serviceOId)
    }

    override fun onViewDestroyed() {
        view = null
    }

    override fun onVideoCallClicked() {
        eventLogger.event("Contact Sheet_Video Call", "srOid", this.serviceRequest.serviceOId)
        view?.navigateToVideoCall(pro, serviceRequest)
    }

    override fun onPhoneCallClicked() {
        eventLogger.event("Contact Sheet_Phone Call", "srOid", this.serviceRequest.serviceOId)
        // The number is looked up again at tap time instead of reusing the value stored at
        // construction.
        val phoneNumber = ProUtility.getPhoneNumber(pro as BaseHAProInterface, serviceRequest)
        view?.callPro(phoneNumber)
    }

    override fun onSendMessageClicked() {
        eventLogger.event("Contact Sheet_Send Message", "srOid", this.serviceRequest.serviceOId)
        view?.navigateToMessages(pro)
    }

    override fun onViewDimissed() {
        eventLogger.event("Contact Sheet_Dismiss", "srOid", this.serviceRequest.serviceOId)
    }

    /**
     * True only when the stored number is neither null nor empty; for example, an empty string
     * hides the call row.
     */
    override val canShowPhoneCall: Boolean
        get() = phoneNumber.isNullOrEmpty() == false
}
