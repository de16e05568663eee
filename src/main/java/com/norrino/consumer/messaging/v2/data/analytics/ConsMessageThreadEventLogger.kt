/*
 * Turns message-thread analytics events from the messaging library into named EventLogger calls
 * for the consumer app. log sends each event type either straight to a fixed event name or through
 * a private helper that adds error text, a count or ids. Send attempts also go to
 * segmentAnalyticsLogger. logPageLoad works apart from log and builds a page-load property map.
 * The class holds no state beyond its two loggers.
 */
package com.norrino.consumer.messaging.v2.data.analytics

import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.library.logging.EventLogger

class ConsMessageThreadEventLogger(
    private val logger: EventLogger,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : MessageThreadEventLogger {
    override suspend fun log(event: MessageThreadAnalyticsEvent) {
        // The first matching branch wins, and any event type not listed reaches else and is
        // dropped without logging.
        when (event) {
            is MessageThreadAnalyticsEvent.SendMessageEvent.Sending -> logMessageSending(event)
            is MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful -> logger.event("Message Thread_Sent with Timestamp")
            is MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed -> logErrorSending(event.error?.localizedMessage)
            is MessageThreadAnalyticsEvent.LoadMessagesFailed -> logErrorLoading(event.error?.localizedMessage)
            is MessageThreadAnalyticsEvent.MediaPreviewGalleryDisplayed -> logGalleryPreviewTap(event.items)
            is MessageThreadAnalyticsEvent.MessageTextLinkTapped.Address -> logger.event("Message Thread_Address")
            is MessageThreadAnalyticsEvent.MessageTextLinkTapped.Email -> logger.event("Message Thread_Email")
            is MessageThreadAnalyticsEvent.MessageTextLinkTapped.PhoneNumber -> logger.event("Message Thread_Phone Number")
            is MessageThreadAnalyticsEvent.MessageTextLinkTapped.Url -> logger.event("Message Thread_URL")
            is MessageThreadAnalyticsEvent.CameraButtonTapped -> logger.event("Message Thread_Camera Icon Tap")
            is MessageThreadAnalyticsEvent.OpenFilePickerTapped -> logger.event("Message Thread_Sent Photo Tap")
            is MessageThreadAnalyticsEvent.CameraPermissionsRequested -> logCameraPermissionsResult(event.granted)
            is MessageThreadAnalyticsEvent.SeeProjectDetailsTapped -> {
                logSeeProjectDetailsTapped(srOid = event.srOid, conversationSid = event.conversationSid)
            }
            else -> Unit
        }
    }

    /**
     * Caller params go in first, so millisecondsToLoad and pageName overwrite any same-named keys.
     * For example, params {"pageName":"X","a":1} with elapsedTime 250 gives
     * {"a":1,"pageName":"Message Thread","millisecondsToLoad":250}.
     */
    override fun logPageLoad(elapsedTime: Long, params: Map<String, Any>?) {
        logger.event(
            "Page Load",
            buildMap {
                if (params != null) {
                    putAll(params)
                }
                put("millisecondsToLoad", elapsedTime)
                put("pageName", "Message Thread")
                // EPID is added only when a deep-link value is set. Otherwise any EPID already in
                // params stays as given.
                DeepLinkEpid.deepLinkEpid?.let { deepLinkEpid ->
                    put("EPID", deepLinkEpid)
                }
            }.toMutableMap()
        )
    }

    /**
     * A null message becomes an empty errorDescription, so the event is still recorded.
     */
    private fun logErrorLoading(error: String?) {
        logger.event(
            "Message Thread_Error Loading Messages",
            "errorDescription",
            error ?: ""
        )
    }

    private fun logErrorSending(error: String?) {
        logger.event(
            "Message Thread_Error Sending",
            "errorDescription",
            error ?: ""
        )
    }

    /**
     * A send produces one specific event plus the generic one. isRetry is checked before hasMedia,
     * so a retried send with media logs only Retry, never Photo Sent.
     */
    private fun logMessageSending(event: MessageThreadAnalyticsEvent.SendMessageEvent.Sending) {
        when {
            event.isRetry -> {
                logger.event("Message Thread_Retry")
            }

            event.hasMedia -> {
                logger.event("Message Thread_Photo Sent")
            }

            else -> {
                logger.event("Message Thread_Send")
            }
        }
        // This line runs for every Sending event, whichever branch matched above.
        logger.event("Message Thread_Sending")
        // The Sending event's own eventName and eventProperties are forwarded unchanged to the
        // second logger.
        segmentAnalyticsLogger.log(event.eventName, event.eventProperties)
    }

    private fun logCameraPermissionsResult(isGranted: Boolean) {
        if (isGranted) {
            logger.event("Camera Permissions_Allow")
        } else {
            logger.event("User taps Don't Allow")
        }
    }

    /**
     * Either id may be null, and a null id is put into the tapped-item map as it is.
     */
    private fun logSeeProjectDetailsTapped(srOid: String?, conversationSid: String?) {
        logger.itemTappedEvent(
            "See Project Details", "Message Thread",
            mapOf(
                "srOid" to srOid,
                "conversationSid" to conversationSid
            )
        )
    }

    /**
     * The count comes from the event's items value and is logged under num_in_preview.
     */
    private fun logGalleryPreviewTap(numberOfGalleryItems: Int) {
        logger.event(
            "Message Thread Preview Gallery_Open",
            mapOf(
                "num_in_preview" to numberOfGalleryItems
            )
        )
    }
}
