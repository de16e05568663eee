/*
 * Key names in push payload data, read by the senders through HaMessage getStringExtra and
 * getLongExtra.
 */
package com.norrino.consumer.notification.push;

public interface PushNotificationDataFields {
    String TITLE = "title";
    String MESSAGE = "message";
    String BODY = "body";
    String RESPONSYS_TITLE = "message_title";
    String ALERT = "alert";
    String PLATFORM = "platform";
    String DEEP_LINK = "deepLink";
    String PUSH_LINK = "pushLink";
    /**
     * Third deep-link fallback in sendNotification.
     */
    String RESPONSYS_DEEP_LINK = "p_dl";
    String SERVICE_PROVIDER_ID = "spId";
    String SR_ID = "srOid";
    String SERVICE_REQUEST_ID = "serviceRequestId";
    String CATEGORY = "category";
}
