/*
 * Schedules, shows and cancels a one-off local welcome notification meant for logged-out users.
 * scheduleWelcomePush hands HaAlarmManager a broadcast PendingIntent aimed at HaAlarmReceiver and
 * a time five days ahead. showNotification builds the notification whose tap opens the home
 * screen, and cancelAlarm removes the alarm. createReceiverIntent is rebuilt on every call with
 * the same receiver class and WELCOME request code. Because PendingIntent matching ignores extras,
 * those two values are what let cancelAlarm find the scheduled alarm.
 */
package com.norrino.consumer.notification.local

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.notification.HaExpandableNotificationBuilder
import com.norrino.consumer.notification.HaNotificationChannel
import com.norrino.consumer.notification.HaNotificationManager
import com.norrino.consumer.notification.HaNotificationType
import com.norrino.consumer.utility.singleton.SingletonHolderFour

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import timber.log.Timber

public class WelcomePushNotificationManager(
        context: Context,
        private val haNotificationManager: HaNotificationManager,
        private val haAlarmManager: HaAlarmManager,
        private val authenticationRepository: AuthenticationRepository
) : AbstractLocalNotificationManager(context.applicationContext) {

    /**
     * Only the calendar day of baseTime is kept and its time of day is dropped. A base at 15:30
     * and a base at 08:00 on the same day both give 11:00:00.000 five days later, in the default
     * zone of the new DateTime.
     */
    override fun generateScheduleTime(baseTime: DateTime): DateTime {

        // Five days after the base date, at 11:00
        return DateTime().withDate(baseTime.year, baseTime.monthOfYear, baseTime.dayOfMonth).plusDays(5).withTime(11, 0, 0, 0)

    }

    fun scheduleWelcomePush() {
        // Logged-in users schedule nothing and leave any existing alarm as it is.
        if (!authenticationRepository.isLoggedIn) {
            Timber.i("Scheduling welcome notification")
            HaAlarmManager.getInstance().scheduleAlarm(context, createReceiverIntent(), generateScheduleTime(DateTime.now(DateTimeZone.getDefault())))
        }
    }

    override fun onDeviceReboot() {
    }

    fun showNotification() {
        // The login state is checked again at show time, since the user may have logged in after
        // the alarm was set.
        if (authenticationRepository.isLoggedIn) {
            Timber.i("Not showing welcome notification since user is logged in")
            return
        }
        Timber.i("Showing welcome notification")
        val title = context.getString(R.string.welcome_push_title)
        val message = context.getString(R.string.welcome_push_message)


        // Create the intent to open the home screen
        val intent = HomeFragment.createIntent(context, "https://www.service-portal.example?entry_point_id=34141612")
        // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TOP clears
        // activities above an existing instance of the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP);
        val pendingIntent = PendingIntent.getActivity(context, HaNotificationType.WELCOME.requestCode, intent, PendingIntent.FLAG_IMMUTABLE)

        val notification = HaExpandableNotificationBuilder(context, HaNotificationChannel.OTHER)
                .setTitle(title)
                .setMessage(message)
                .setContentIntent(pendingIntent)
                .build()

        haNotificationManager.showNotification(context, HaNotificationType.WELCOME, notification)
    }

    override fun getPreferencesName() = ""

    private fun createReceiverIntent(): PendingIntent {
        val intent = Intent(context, HaAlarmReceiver::class.java)
        intent.putExtra("NOTIFICATION_TYPE_EXTRA", "WELCOME")

        return PendingIntent.getBroadcast(context, HaNotificationType.WELCOME.requestCode, intent, PendingIntent.FLAG_IMMUTABLE)

    }

    override fun cancelAlarm() {
        Timber.i("Canceling welcome notification")
        haAlarmManager.cancelAlarm(context, createReceiverIntent())
    }

    companion object : SingletonHolderFour<WelcomePushNotificationManager, Context, HaNotificationManager, HaAlarmManager, AuthenticationRepository>(
            ::WelcomePushNotificationManager)
}
