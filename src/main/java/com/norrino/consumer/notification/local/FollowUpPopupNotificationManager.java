/*
 * Schedules and posts the local follow-up popup notification that invites the user to add favorite
 * pros. scheduleAlarm picks a fire time (a passed-in time plus a period read from an app property,
 * the saved time, or now plus that period) and saves it. It then either sets an alarm through
 * HaAlarmManager or, if the time has already passed, calls checkAndShowNotification at once. That
 * check registers a one-shot observer on FollowUpPopupManager. Only when the check returns at
 * least one pro does showNotification clear the saved time and post a notification whose tap and
 * button both open FavoriteProsActivity.
 */
package com.norrino.consumer.notification.local;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import com.norrino.consumer.R;
import com.norrino.consumer.favoritepros.model.FollowUpPopupCheckResult;
import com.norrino.consumer.favoritepros.model.FollowUpPopupManager;
import com.norrino.consumer.favoritepros.model.FollowUpPopupManagerObserver;
import com.norrino.consumer.favoritepros.model.FollowUpPopupUtil;
import com.norrino.consumer.favoritepros.view.FavoriteProsActivity;
import com.norrino.consumer.notification.HaExpandableNotificationBuilder;
import com.norrino.consumer.notification.HaNotificationManager;
import com.norrino.consumer.notification.HaNotificationType;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLoggerImpl;

import org.joda.time.DateTime;

import timber.log.Timber;

public class FollowUpPopupNotificationManager extends AbstractLocalNotificationManager {
    public static final String FOLLOW_UP_POPUP_NOTIFICATION_ENTRY_POINT_ID = "32175810";
    private final String FOLLOW_UP_POPUP_PREFS_NAME = "FOLLOW_UP_POPUP_PREFS_NAME";
    /**
     * Separate request codes keep the content and button PendingIntents apart even though both
     * wrap the same intent; with one shared code, FLAG_UPDATE_CURRENT would resolve them to the
     * same PendingIntent.
     */
    private static final int DEFAULT_REQUEST_CODE = 9338000;
    private static final int ADD_FAVORITES_REQUEST_CODE = 9338001;
    /**
     * Held in a field so the anonymous observer can unregister itself; each call to
     * createFollowUpPopupManagerObserver replaces it.
     */
    private FollowUpPopupManagerObserver followUpPopupManagerObserver;


    public FollowUpPopupNotificationManager(Context context) {
        super(context);
    }

    public void scheduleAlarm(DateTime scheduledTimeParam) {
        // Any earlier alarm is cancelled before the new time is chosen; if that time has already
        // passed, no alarm is left set and the check runs right away.
        cancelAlarm();
        DateTime scheduledTime;
        if (scheduledTimeParam != null) {
            scheduledTime = generateScheduleTime(scheduledTimeParam);
            saveScheduledTime(scheduledTime);
            Timber.v("Using passed-in time of %s to reschedule FUPU notification alarm", scheduledTime);
        } else {
            scheduledTime = getSavedScheduledTime();
            // A missing or zero-millis saved time counts as unset, so a fresh time is generated
            // from now and saved for a later reboot to reuse.
            if (scheduledTime == null || scheduledTime.getMillis() == 0) {
                scheduledTime = generateScheduleTime(DateTime.now());
                saveScheduledTime(scheduledTime);
                Timber.v("Using new time of %s to reschedule FUPU notification alarm", scheduledTime);
            } else {
                Timber.v("Using saved time of %s to reschedule FUPU notification alarm", scheduledTime);
            }
        }

        Timber.v("Scheduling a FUPU notification alarm for %s", scheduledTime);
        // Example: with a saved time of 10:00 and now 10:05, the check runs immediately; with now
        // 09:55, an alarm is set for 10:00.
        if (DateTime.now().isAfter(scheduledTime)) {
            Timber.v("FUPU notification scheduled in the past at %s - showing now", scheduledTime);
            checkAndShowNotification();
        } else {
            Timber.v("FUPU notification scheduled in the future at %s now is %s", scheduledTime, DateTime.now());
            HaAlarmManager.getInstance().scheduleAlarm(context, createReceiverIntent(), scheduledTime);
        }
    }

    @Override
    protected DateTime generateScheduleTime(DateTime fromTime) {
        // The app property's text is turned into a period by FollowUpPopupUtil.parsePeriod and
        // added to fromTime.
        String timePeriodAppProperty = AppPropertyManager.getInstance().getAppProperty("com.obridex.mobileapps", "android.favoritepros.followup.minimumTime").getFirstValue();
        return fromTime.plus(new FollowUpPopupUtil().parsePeriod(timePeriodAppProperty));
    }

    @Override
    public void cancelAlarm() {
        Timber.v("Cancelling FUPU notification alarm");
        HaAlarmManager.getInstance().cancelAlarm(context, createReceiverIntent());
    }

    private PendingIntent createReceiverIntent() {
        // Built the same way on every call (same request code, receiver and extra), so the
        // PendingIntent passed to cancelAlarm matches the one scheduled; FLAG_UPDATE_CURRENT
        // reuses an existing match and refreshes its extra.
        return PendingIntent.getBroadcast(context,
                HaNotificationType.FOLLOW_UP_POPUP.getRequestCode(),
                new Intent(context, HaAlarmReceiver.class)
                        .putExtra("NOTIFICATION_TYPE_EXTRA", HaNotificationType.FOLLOW_UP_POPUP.name()),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void checkAndShowNotification() {
        // The observer is registered before the check starts so the result callback reaches it.
        FollowUpPopupManager.getInstance().registerObserver(createFollowUpPopupManagerObserver());
        FollowUpPopupManager.getInstance().checkShouldShowFollowUpPopup(true, "[null activity]");
    }

    private FollowUpPopupManagerObserver createFollowUpPopupManagerObserver() {
        followUpPopupManagerObserver = new FollowUpPopupManagerObserver() {

            @Override
            public void onShouldShowFupu(FollowUpPopupCheckResult followUpPopupCheckResult) {
                FollowUpPopupManager.getInstance().unregisterObserver(followUpPopupManagerObserver);
                // A null result, a null list or an empty list of pros posts nothing and leaves the
                // saved time in place.
                if (followUpPopupCheckResult == null || followUpPopupCheckResult.getProsToShow() == null || followUpPopupCheckResult.getProsToShow().size() <= 0) {
                    return; // no pro to show FUPU for
                }

                showNotification();
            }
        };

        return followUpPopupManagerObserver;
    }

    protected void showNotification() {
        // Clearing the saved time makes the next scheduleAlarm(null) generate a new time from now
        // instead of reusing this one.
        clearSavedScheduledTime();

        // Create local notification
        final Notification notification = new HaExpandableNotificationBuilder(context, HaNotificationType.FOLLOW_UP_POPUP.getNotificationChannel())
                .setTitle("ObriDex Favorite Pros")
                .setMessage("Keep track of your favorite pros and easily rehire pros for future projects.")
                .setTopIconResource(R.drawable.follow_up_popup_notification)
                .setUseLargeImage(true)
                .setContentIntent(createDefaultPendingIntent(context))
                .addActionButton("Add Favorites", createAddFavoritesButtonPendingIntent(context))
                .build();

        HaNotificationManager.getInstance().showNotification(context, HaNotificationType.FOLLOW_UP_POPUP, notification);

        EventLoggerImpl.getInstance().event("Push - FUPU Posted");
    }

    private Intent createAddFavoritesButtonIntent(Context context) {
        return FavoriteProsActivity.createIntent(context)
                .putExtra("NOTIFICATION_TYPE_EXTRA", HaNotificationType.FOLLOW_UP_POPUP.name())
                .putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA", "Push - FUPU Default")
                .putExtra("ENTRY_POINT_ID", FOLLOW_UP_POPUP_NOTIFICATION_ENTRY_POINT_ID)
                .putExtra("AFFILIATE_CODE", "androidcoreapp");
    }

    private PendingIntent createAddFavoritesButtonPendingIntent(Context context) {
        return createPendingIntentWithBackStack(context, createAddFavoritesButtonIntent(context), ADD_FAVORITES_REQUEST_CODE);
    }

    private PendingIntent createDefaultPendingIntent(Context context) {
        return createPendingIntentWithBackStack(context, createAddFavoritesButtonIntent(context), DEFAULT_REQUEST_CODE);
    }

    /**
     * addNextIntentWithParentStack places the activity's declared parent activities beneath it, so
     * Back from FavoriteProsActivity goes to its parent instead of leaving the app.
     */
    private PendingIntent createPendingIntentWithBackStack(Context context, Intent resultIntent, int requestId) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(resultIntent);

        return stackBuilder.getPendingIntent(
                requestId,
                PendingIntent.FLAG_UPDATE_CURRENT // If the PendingIntent already exists, keep it but replace its extras with the new ones.
        );
    }

    @Override
    public void onDeviceReboot() {
        // Null makes scheduleAlarm reuse the saved time, or generate one if none is saved; a time
        // that passed while the device was off shows the notification at once.
        scheduleAlarm(null);
    }

    @Override
    protected String getPreferencesName() {
        return FOLLOW_UP_POPUP_PREFS_NAME;
    }
}
