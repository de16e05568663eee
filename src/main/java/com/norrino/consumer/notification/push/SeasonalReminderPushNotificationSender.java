/*
 * Builds the seasonal reminder push notification. It picks a month offset from the message or the
 * current date, looks up that month's reminder data, and wires three tap targets to it. The body
 * tap and the View Tip button both open the seasonal reminders screen for that month. Find a Pro
 * opens the new project task chooser on top of a home and reminders back stack. Every launch
 * intent passes through setUpClickIntent, so all three carry the same notification type, entry
 * point, affiliate and category extras and differ only in their reporting event name.
 */
package com.norrino.consumer.notification.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import com.norrino.consumer.R;
import com.norrino.consumer.home.HomeFragment;
import com.norrino.consumer.navigation.NavigationUtility;
import com.norrino.consumer.notification.HaExpandableNotificationBuilder;
import com.norrino.consumer.notification.HaNotificationType;
import com.norrino.consumer.seasonalreminders.SeasonalRemindersActivity;
import com.norrino.consumer.seasonalreminders.SeasonalRemindersData;
import com.norrino.consumer.submitpath.NewProjectChooseTaskActivity;

import java.util.Calendar;

public class SeasonalReminderPushNotificationSender extends DefaultPushNotificationSender implements PushNotificationSender {

    /**
     * Entry point id sent as the ENTRY_POINT_ID extra on each click intent built by
     * setUpClickIntent.
     */
    private static final String EP_ID = "32175813";

    /**
     * Builds the seasonal reminder notification for the given push message.
     *
     * @param context Context
     * @param title The notification title
     * @param message The notification message
     * @param deepLinkUrl The deeplink url
     * @param haMessage HaMessage
     * @return The notification
     */
    @Override
    protected Notification buildNotification(Context context, String title, String message, String deepLinkUrl, HaMessage haMessage) {

        // Retrieve relevant month for seasonal reminders from haMessage
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so this default is 0 in January and 11 in December; a
        // numeric month extra replaces it with no range check here.
        int monthOffset = calendar.get(Calendar.MONTH);
        if (haMessage.containsKey("month")) {
            try {
                // A value that is not an integer, such as "May", throws NumberFormatException and
                // leaves the current month in place.
                monthOffset = Integer.parseInt(haMessage.getStringExtra("month"));
            } catch (NumberFormatException exception) {
                // If given an invalid number, keep the current month
            }
        }
        // The same offset also goes to every SeasonalRemindersActivity intent below, so the data
        // shown and the screen opened refer to one month.
        SeasonalRemindersData activeSeasonalReminder = SeasonalRemindersData.getMonthByOffset(monthOffset, 0);

        // Tap to open seasonal reminders
        PendingIntent contentIntent = NavigationUtility.createPendingIntentWithBackStack(context,
                setUpClickIntent(SeasonalRemindersActivity.createIntent(context, monthOffset), activeSeasonalReminder, haMessage)
                        .putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA", "Push - Seasonal Reminder Default"),
                SEASONAL_REMINDER_NOTIFICATION_DEFAULT_REQUEST_CODE);

        // Tap to view tip
        PendingIntent firstLaunchAction = NavigationUtility.createPendingIntentWithBackStack(context,
                setUpClickIntent(SeasonalRemindersActivity.createIntent(context, monthOffset), activeSeasonalReminder, haMessage)
                        .putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA",
                        "Push - Seasonal Reminder View Tip"), SEASONAL_REMINDER_NOTIFICATION_VIEW_TIP_REQUEST_CODE);

        // Tap to find a pro
        PendingIntent secondLaunchAction = TaskStackBuilder.create(context)
                .addNextIntent(HomeFragment.Companion.createIntent(context))
                .addNextIntent(SeasonalRemindersActivity.createIntent(context, monthOffset))
                .addNextIntent(setUpClickIntent(
                        NewProjectChooseTaskActivity.createIntent(context, true).putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA",
                                "Push - Seasonal Reminder Find a Pro"),
                        activeSeasonalReminder, haMessage))
                .getPendingIntent(SEASONAL_REMINDER_NOTIFICATION_FIND_A_PRO_REQUEST_CODE, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Tapping the notification opens the reminders; View Tip and Find a Pro are added as action buttons
        return new HaExpandableNotificationBuilder(context, getNotificationType().getNotificationChannel())
                .setTitle(activeSeasonalReminder.getContentTitleAsString(context))
                .setMessage(message)
                .setTopIconResource(activeSeasonalReminder.getSmallImageDrawableId())
                .setUseLargeImage(true)
                .setContentIntent(contentIntent)
                .addActionButton(R.string.view_tip, firstLaunchAction)
                .addActionButton(R.string.find_pros, secondLaunchAction)
                .build();
    }

    /**
     * Adds the shared extras to a launch intent and returns that same intent for chaining. The
     * category id is negated and widened to a long, so an id of 5 is sent as -5L, and the content
     * title fills both the name and descriptor extras. For Find a Pro only the top task chooser
     * intent gets these extras; the home and reminders intents beneath it in the TaskStackBuilder
     * stack carry none.
     */
    private Intent setUpClickIntent(Intent launchIntent, SeasonalRemindersData activeSeasonalReminder, HaMessage haMessage) {
        return launchIntent
                .putExtra("NOTIFICATION_TYPE_EXTRA", HaNotificationType.SEASONAL_REMINDER.name())
                .putExtra("ENTRY_POINT_ID", EP_ID)
                .putExtra("AFFILIATE_CODE", "androidcoreapp")
                .putExtra("CATEGORY_ID_EXTRA", activeSeasonalReminder.getCategoryId() * -1L)
                .putExtra("CATEGORY_NAME_EXTRA", activeSeasonalReminder.getContentTitle())
                .putExtra("CATEGORY_DESCRIPTOR_EXTRA", activeSeasonalReminder.getContentTitle())
                .putExtra("NOTIFICATION_TYPE_EXTRA", getNotificationType().name());
    }

    @Override
    protected HaNotificationType getNotificationType() {
        return HaNotificationType.SEASONAL_REMINDER;
    }

    /**
     * Each tap target gets its own request code because extras alone do not make two
     * PendingIntents distinct, and the body and View Tip intents target the same activity,
     * differing only in their reporting extra. Find a Pro also uses FLAG_UPDATE_CURRENT, so a
     * later notification replaces the extras of that PendingIntent with its own.
     */
    public static final int SEASONAL_REMINDER_NOTIFICATION_VIEW_TIP_REQUEST_CODE = 9148528;
    public static final int SEASONAL_REMINDER_NOTIFICATION_FIND_A_PRO_REQUEST_CODE = 9148529;

    public static final int SEASONAL_REMINDER_NOTIFICATION_DEFAULT_REQUEST_CODE = 0;
}
