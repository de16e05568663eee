/*
 * Callbacks, one per chat screen event, each returning nothing. logCannedMessageSent is the only
 * one that takes an argument, the message text.
 */
package com.obridex.androidmessaging.view.utils;

public interface MessagingEventLogger {

    void logMessageSend();

    void logMessageSentWithTimestamp();

    void logErrorSending();

    void logMessageRetry();

    void logMessageSending();

    void logCannedMessageSent(String message);

    void logAddressTap();

    void logPhoneTap();

    void logErrorLoading();

    void logEmailTap();

    void logUrlTap();

    void logEmailEntry();

    void logPhotoIconTap();

    void logCameraPermissionNotAllowed();

    void logCameraPermissionAllowed();

    void logGalleryPermissionNotAllowed();

    void logGalleryPermissionAllowed();

    void logSendPhotoTap();

    void logPhotoSent();

    void logPushNotificationEntry();
}
