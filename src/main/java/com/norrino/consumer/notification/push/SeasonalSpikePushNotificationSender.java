/*
 * Builds the seasonal spike push notification, where both the body tap and a View Costs button
 * open the message's deep link. Each target gets its own launch intent from the deep link, with
 * the same entry point and affiliate extras and a different reporting event name. Each intent is
 * wrapped in a back-stack PendingIntent under its own request code. Title and message are shown as
 * received.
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

public class SeasonalSpikePushNotificationSender extends DefaultPushNotificationSender implements PushNotificationSender {

    /**
     * Entry point id attached to both launch intents as ENTRY_POINT_ID.
     */
    private static final String EP_ID = "32175812";

    /**
     * Builds the seasonal spike notification for the given push message.
     *
     * @param context Context
     * @param notificationTitle The notification title
     * @param notificationMessage The notification message
     * @param serializedDeepLink The deeplink url
     * @param haMessage HaMessage
     * @return The notification
     */
    @Override
    protected Notification buildNotification(Context context, String notificationTitle, String notificationMessage, String serializedDeepLink, HaMessage haMessage) {

        Intent contentIntent = createLaunchIntentForDeepLink(context, serializedDeepLink);
        contentIntent.putExtra("ENTRY_POINT_ID", EP_ID);
        contentIntent.putExtra("AFFILIATE_CODE", "androidcoreapp");
        contentIntent.putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA", "Push - Seasonal Spike Default");

        PendingIntent contentPendingIntent = NavigationUtility.createPendingIntentWithBackStack(context, contentIntent, SEASONAL_SPIKE_NOTIFICATION_DEFAULT_REQUEST_CODE);

        // A second intent is built instead of reusing contentIntent, so the View Costs reporting
        // name does not overwrite the default one on a shared object.
        Intent viewCostsIntent = createLaunchIntentForDeepLink(context, serializedDeepLink);
        viewCostsIntent.putExtra("ENTRY_POINT_ID", EP_ID);
        viewCostsIntent.putExtra("AFFILIATE_CODE", "androidcoreapp");
        viewCostsIntent.putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA", "Push - Seasonal Spike View Costs");

        PendingIntent viewCostsPendingIntent = NavigationUtility.createPendingIntentWithBackStack(context, viewCostsIntent, SEASONAL_SPIKE_NOTIFICATION_VIEW_COSTS_REQUEST_CODE);

        return new HaExpandableNotificationBuilder(context, getNotificationType().getNotificationChannel())
                .setTitle(notificationTitle)
                .setMessage(notificationMessage)
                .setContentIntent(contentPendingIntent)
                .addActionButton(R.string.view_costs, viewCostsPendingIntent)
                .build();

    }

    @Override
    protected HaNotificationType getNotificationType() {
        return HaNotificationType.SEASONAL_SPIKE;
    }

    @Override
    public String getMessagePostedReportingEvent() {
        // Reporting event name used when this kind of notification is posted, as opposed to the
        // open events carried in the intents.
        return "Push - Seasonal Spike Posted";
    }

    public static final int SEASONAL_SPIKE_NOTIFICATION_DEFAULT_REQUEST_CODE = 0;
    /**
     * Codes 0 and 1 keep the two PendingIntents apart, since their intents differ only in extras.
     */
    public static final int SEASONAL_SPIKE_NOTIFICATION_VIEW_COSTS_REQUEST_CODE = 1;
}
