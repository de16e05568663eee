/*
 * Wraps the system AlarmManager for the local notification managers. Scheduling first cancels any
 * alarm matching the same pending intent and then sets a one-shot wall-clock alarm, so a pending
 * intent has at most one alarm, and a missing alarm service turns both calls into no-ops.
 */
package com.norrino.consumer.notification.local

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context

import org.joda.time.DateTime

/**
 * Singleton to consolidate alarm manager functionality.
 */
object HaAlarmManager {

    /**
     * Returns the object itself so Java-style callers can keep using getInstance.
     */
    @JvmStatic
    fun getInstance(): HaAlarmManager = this

    fun scheduleAlarm(context: Context, pendingIntent: PendingIntent, scheduledTime: DateTime) {
        cancelAlarm(context, pendingIntent)

        try {
            // RTC does not wake the device, so an alarm due while asleep is delivered at the next
            // wake, and set is inexact from API 19 on.
            getAlarmManager(context)?.set(AlarmManager.RTC, scheduledTime.millis, pendingIntent)
        } catch (e: NoSuchMethodError) {
            // Scheduling is skipped when the method is unavailable
        }
    }

    fun cancelAlarm(context: Context, pendingIntent: PendingIntent) {
        getAlarmManager(context)?.cancel(pendingIntent)
    }

    private fun getAlarmManager(context: Context): AlarmManager? {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE)
        return alarmManager as? AlarmManager
    }
}
