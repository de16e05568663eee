/*
 * Builds the review request push notification. The body tap and a Write a Review button both open
 * the message's deep link, each through its own launch intent tagged with the WRITE_A_REVIEW type
 * and a distinct reporting open event. No entry point or affiliate extras are added here. The top
 * icon is fixed to the review drawable rather than taken from message data.
 */
package com.norrino.consumer.notification.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.norrino.consumer.R;
import com.norrino.consumer.navigation.NavigationUtility;
import com.norrino.consumer.notification.HaExpandableNotificationBuilder;
import com.norrino.consumer.notification.HaNotificationType;

public class WriteAReviewPushNotificationSender extends DefaultPushNotificationSender implements PushNotificationSender {

    @Override
    protected Notification buildNotification(Context context, String notificationTitle, String notificationMessage, String serializedDeepLink, HaMessage haMessage) {

        // Tap on the notification itself
        Intent regularIntent = createLaunchIntentForDeepLink(context, serializedDeepLink)
                .putExtra("NOTIFICATION_TYPE_EXTRA", HaNotificationType.WRITE_A_REVIEW.name())
                .putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA", "Push - Review Request Default");
        // Wrapped with a back stack under the default request code; the button uses the next code
        // so the two PendingIntents stay separate.
        PendingIntent contentPendingIntent = NavigationUtility.createPendingIntentWithBackStack(context, regularIntent, WRITE_A_REVIEW_NOTIFICATION_DEFAULT_REQUEST_CODE);

        // Tap on write a review button
        Intent writeReviewIntent = createLaunchIntentForDeepLink(context, serializedDeepLink)
                .putExtra("NOTIFICATION_TYPE_EXTRA", HaNotificationType.WRITE_A_REVIEW.name())
                .putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA", "Push - Review Request Write a Review");
        PendingIntent writeReviewPendingIntent = NavigationUtility.createPendingIntentWithBackStack(context, writeReviewIntent, WRITE_A_REVIEW_NOTIFICATION_BUTTON_REQUEST_CODE);

        // Review notifications use the review icon and a large image
        return new HaExpandableNotificationBuilder(context, getNotificationType().getNotificationChannel())
                .setTitle(notificationTitle)
                .setMessage(notificationMessage)
                .setTopIconResource(R.drawable.review_push_icon)
                .setUseLargeImage(true)
                .setContentIntent(contentPendingIntent)
                .addActionButton(R.string.write_a_review, writeReviewPendingIntent)
                .build();
    }

    @Override
    protected HaNotificationType getNotificationType() {
        return HaNotificationType.WRITE_A_REVIEW;
    }

    @Override
    public String getMessagePostedReportingEvent() {
        // Reported when the notification is posted; the open events travel in each intent's
        // reporting extra.
        return "Push - Review Request Posted";
    }

    public static final int WRITE_A_REVIEW_NOTIFICATION_DEFAULT_REQUEST_CODE = 9148515;
    /**
     * Consecutive codes separate the body and button PendingIntents, whose intents differ only in
     * their reporting extra.
     */
    public static final int WRITE_A_REVIEW_NOTIFICATION_BUTTON_REQUEST_CODE = 9148516;

}
