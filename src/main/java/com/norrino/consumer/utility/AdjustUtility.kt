/*
 * Builds Adjust events that carry identical callback and partner parameters. The affiliate ID and
 * session ID are always added, and each optional ID is added only when non-null.
 */
package com.norrino.consumer.utility

import com.adjust.sdk.AdjustEvent

class AdjustUtility {
    companion object {
        // Adjust webhook attribute constants
        private const val AFFILIATE_ID_KEY = "Affiliate_ID"
        private const val SESSION_ID_KEY = "sessionId"
        private const val CONSUMER_ID_KEY = "Consumer_ID"
        private const val SR_OID_KEY = "SR_Oid"
        private const val LINK_ID = "linkId"
        private const val APP_INSTANCE_ID = "appInstanceId"

        /**
         * Shared companion state that every createEvent call overwrites, including with null when
         * no link ID is given.
         */
        var linkIdValue: String? = null

        fun createEvent(
            eventToken: String?,
            consumerId: Long?,
            sessionId: String,
            srOid: Long?,
            linkId: String?,
            appInstanceId: String?
        ): AdjustEvent {
            linkIdValue = linkId
            val event = AdjustEvent(eventToken)
            // hardcoded affiliate id
            event.addCallbackParameter(AFFILIATE_ID_KEY, "28222076")
            event.addPartnerParameter(AFFILIATE_ID_KEY, "28222076")
            // sessionId is non-nullable, so it is always sent, while the IDs below are skipped
            // when null.
            event.addCallbackParameter(SESSION_ID_KEY, sessionId)
            event.addPartnerParameter(SESSION_ID_KEY, sessionId)
            if (consumerId != null) {
                // Long IDs are sent as decimal strings, e.g. 42L becomes "42".
                event.addCallbackParameter(CONSUMER_ID_KEY, consumerId.toString())
                event.addPartnerParameter(CONSUMER_ID_KEY, consumerId.toString())
            }
            if (srOid != null) {
                event.addCallbackParameter(SR_OID_KEY, srOid.toString())
                event.addPartnerParameter(SR_OID_KEY, srOid.toString())
            }
            if (linkId != null) {
                // linkIdValue was just set to linkId, so it is non-null here.
                event.addCallbackParameter(LINK_ID, linkIdValue)
                event.addPartnerParameter(LINK_ID, linkIdValue)
            }
            if (appInstanceId != null) {
                event.addCallbackParameter(APP_INSTANCE_ID, appInstanceId)
                event.addPartnerParameter(APP_INSTANCE_ID, appInstanceId)
            }
            return event
        }
    }
}
