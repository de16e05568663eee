/*
 * Sends the tracking for the phone verification page through EventLogger. The page view is logged
 * under PAGE, and each action is logged as an event named PAGE, an underscore and the action.
 * Every call carries the four fields that trackingData builds, and error events add the message.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import javax.inject.Inject

/**
 * Logs the phone verification step of the fixed-price checkout: the page, its buttons and what
 * became of the code, each with the request, task, consumer and session it happened in.
 */
class VerifyOtpTracker @Inject constructor(
    private val eventLogger: EventLogger,
    private val consumerManager: ConsumerManager,
    private val sessionManager: SessionManager
) {

    fun onPageLoaded(srOid: Long, taskOid: Long) = eventLogger.onPageView(PAGE, trackingData(srOid, taskOid))

    /** The payment screen's continue, which leads into the verification step. */
    fun onContinueButtonClicked(srOid: Long, taskOid: Long) = event("Continue", srOid, taskOid)

    fun onClosePressed(srOid: Long, taskOid: Long) = event("Close", srOid, taskOid)

    fun onVerifyAndReserveButtonPressed(srOid: Long, taskOid: Long) = event("Verify And Reserve", srOid, taskOid)

    fun onResendButtonPressed(srOid: Long, taskOid: Long) = event("Resend Code", srOid, taskOid)

    fun onResendCodeSuccessful(srOid: Long, taskOid: Long) = event("Resend Code Successful", srOid, taskOid)

    fun onSmsNotEnabled(srOid: Long, taskOid: Long) = event("SMS Not Enabled", srOid, taskOid)

    fun onVerificationSuccessful(srOid: Long, taskOid: Long) = event("Verification Successful", srOid, taskOid)

    /**
     * A null message is logged as an empty string, and the pair is added to the four shared
     * fields.
     */
    fun onErrorShown(errorMessage: String?, srOid: Long, taskOid: Long) =
        eventLogger.event("${PAGE}_Error", trackingData(srOid, taskOid) + ("errorMessage" to errorMessage.orEmpty()))

    /**
     * For example, onClosePressed logs an event named "FP Verify Phone_Close".
     */
    private fun event(name: String, srOid: Long, taskOid: Long) =
        eventLogger.event("${PAGE}_$name", trackingData(srOid, taskOid))

    /**
     * These values are read on every call, so they show the consumer and session of that moment.
     * With no cached consumer, entityId is 0, and a null session id becomes an empty string.
     */
    private fun trackingData(srOid: Long, taskOid: Long): Map<String, Any> = mapOf(
        "srOid" to srOid,
        "taskOid" to taskOid,
        "entityId" to (consumerManager.cachedConsumer?.entityId ?: 0L),
        "sessionId" to sessionManager.sessionId.orEmpty()
    )

    private companion object {
        const val PAGE = "FP Verify Phone"
    }
}
