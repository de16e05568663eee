/*
 * Implements the messaging library's MessagingEventLogger callbacks by forwarding each one to the
 * app's shared EventLogger as a fixed event-name string. Message-thread actions use a "Message
 * Thread_" prefix, and the camera and photo-library permission results have their own names.
 * logCannedMessageSent is the only callback that takes an argument, and it drops that name so
 * nothing is recorded. The class holds no state besides the logger reference, so the callbacks can
 * arrive in any order.
 */
package com.norrino.consumer.messaging.view

import com.obridex.androidmessaging.view.utils.MessagingEventLogger
import com.norrino.library.logging.EventLogger
import com.norrino.library.logging.EventLoggerImpl

class ConsMessagingEventLogger : MessagingEventLogger {
    /**
     * Fetched once at construction from EventLoggerImpl.getInstance(), so every callback on this
     * object writes through the same logger.
     */
    private val logger: EventLogger = EventLoggerImpl.getInstance()

    override fun logMessageSend() {
        logger.event("Message Thread_Send")
    }

    override fun logMessageSending() {
        logger.event("Message Thread_Sending")
    }

    override fun logMessageSentWithTimestamp() {
        logger.event("Message Thread_Sent with Timestamp")
    }

    override fun logErrorLoading() {
        logger.event("Message Thread_Error Loading Messages")
    }

    override fun logErrorSending() {
        logger.event("Message Thread_Error Sending")
    }

    override fun logPhoneTap() {
        logger.event("Message Thread_Phone Number")
    }

    override fun logAddressTap() {
        logger.event("Message Thread_Address")
    }

    override fun logEmailTap() {
        logger.event("Message Thread_Email")
    }

    override fun logMessageRetry() {
        logger.event("Message Thread_Retry")
    }

    override fun logPushNotificationEntry() {
        logger.event("Message Thread_Push Entry")
    }

    override fun logEmailEntry() {
        logger.event("Message Thread_Email Entry")
    }

    override fun logUrlTap() {
        logger.event("Message Thread_URL")
    }

    override fun logCannedMessageSent(eventName: String) {
        // Canned message events are not logged
    }

    override fun logCameraPermissionAllowed() {
        logger.event("Camera Permissions_Allow")
    }

    override fun logCameraPermissionNotAllowed() {
        logger.event("User taps Don't Allow")
    }

    override fun logGalleryPermissionAllowed() {
        logger.event("Photo Library Permissions_Allow")
    }

    override fun logGalleryPermissionNotAllowed() {
        logger.event("Photo Library Permissions_Don't Allow")
    }

    override fun logSendPhotoTap() {
        logger.event("Message Thread_Sent Photo Tap")
    }

    override fun logPhotoIconTap() {
        logger.event("Message Thread_Camera Icon Tap")
    }

    override fun logPhotoSent() {
        logger.event("Message Thread_Photo Sent")
    }
}
