package com.norrino.consumer.notification.local;

import android.content.Context;
import android.content.SharedPreferences;

import org.joda.time.DateTime;

/**
 * Abstract class used to manage AlarmManager for sending Local Notifications.
 * All child classes should implement ways to create upcoming alarms and include logic on boot complete.
 */
public abstract class AbstractLocalNotificationManager {
    /**
     * Key for the pending alarm time, stored as milliseconds since the epoch in the subclass's own
     * preference file.
     */
    private static final String SCHEDULED_TIME_KEY = "SCHEDULED_TIME_KEY";

    protected final Context context;

    protected AbstractLocalNotificationManager(Context context) {
        this.context = context;
    }

    /**
     * Cancels any upcoming alarms scheduled with the AlarmManager
     */
    public abstract void cancelAlarm();

    /**
     * Edits the time stored in SCHEDULED_TIME_KEY in the notification preferences.  This
     * is used to determine if an alarm should be re-stored when a device is rebooted.
     * @param scheduledTime the time that a scheduled alarm should trigger
     */
    public void saveScheduledTime(DateTime scheduledTime) {
        // apply() writes to disk in the background, but the new value is readable through
        // getSavedScheduledTime at once in this process.
        getPreferences().edit().putLong(SCHEDULED_TIME_KEY, scheduledTime.getMillis()).apply();
    }

    /**
     * Retrieves the time stored in SCHEDULED_TIME_KEY in the notification preferences.  This
     * is used to determine if an alarm should be re-stored when a device is rebooted.
     * @return the Joda DateTime stored in SCHEDULED_TIME_KEY
     */
    public DateTime getSavedScheduledTime() {
        // With nothing saved this yields the epoch (0 ms), which is earlier than any real
        // scheduled time.
        return new DateTime(getPreferences().getLong(SCHEDULED_TIME_KEY, 0));
    }

    /**
     * Deletes the time stored in SCHEDULED_TIME_KEY in the notification preferences.
     */
    public void clearSavedScheduledTime() {
        getPreferences().edit().remove(SCHEDULED_TIME_KEY).apply();
    }

    /**
     * Returns the private preference file named by {@link #getPreferencesName()}.
     * @return a SharedPreferences object
     */
    protected SharedPreferences getPreferences() {
        // Each subclass names its own file, so managers sharing SCHEDULED_TIME_KEY do not
        // overwrite each other's saved time.
        return context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
    }

    /**
     * To properly recover all scheduled notifications on device reboot, re-store them using the AlarmManager.
     */
    protected abstract void onDeviceReboot();

    /**
     * Creates a DateTime object to use as the scheduled time for a notification.  This allows for consistency between
     * the alarm manager and logging used to recover notifications following a device reboot.
     * @param scheduledTime the custom time of day to use as a trigger for the given notification
     * @return a Joda DateTime object used by the AlarmManager
     */
    protected abstract DateTime generateScheduleTime(DateTime scheduledTime);

    /**
     * The shared preferences file name to use when editing the saved Scheduled Time used when on device reboot.
     * @return the name of a shared preference file
     */
    protected abstract String getPreferencesName();
}
