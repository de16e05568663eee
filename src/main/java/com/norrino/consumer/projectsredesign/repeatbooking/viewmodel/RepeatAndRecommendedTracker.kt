/*
 * Sends one analytics event for an imminent SR outcome after a rate-and-tip review completes: the
 * enum chooses the event name, and the review event plus task OID supply the parameters passed to
 * the injected EventLogger.
 */
package com.norrino.consumer.projectsredesign.repeatbooking.viewmodel

import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewCompletedEvent
import com.norrino.library.logging.EventLogger
import javax.inject.Inject

class RepeatAndRecommendedTracker @Inject constructor(
    val eventLogger: EventLogger
) {

    enum class ImminentSrResponseType(val msg: String) {
        SUCCESS("Imminent SR Success"), FAILURE("Imminent SR Failure")
    }
    fun imminentSRSuccessfulOrFailure(
        responseType: ImminentSrResponseType,
        rateAndTipReviewCompletedEvent: RateTipReviewCompletedEvent,
        taskOid: Long
    ) {
        val params = mutableMapOf<String, Any>()
        // A null booking ID is logged as an empty string, so this key is always present.
        params["projectdetailsbookingid"] = rateAndTipReviewCompletedEvent.booking.bookingId.orEmpty()
        params["tipAmount"] = rateAndTipReviewCompletedEvent.amount.tipInCents
        params["source"] = rateAndTipReviewCompletedEvent.source.key
        params["taskOid"] = taskOid
        eventLogger.event(responseType.msg, params)
    }
}
