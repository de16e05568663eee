/*
 * Defines each notification channel the app uses as an enum constant carrying the id, visible
 * name, description, badge flag and importance that a platform NotificationChannel needs.
 * createNotificationChannels walks every constant and registers one channel per constant with the
 * system NotificationManager, and does nothing below API 26. The priority property maps each
 * constant's importance onto the NotificationCompat priority scale, which notifications use in
 * place of a channel before API 26.
 */
package com.norrino.consumer.notification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * showBadge defaults to true and importance to IMPORTANCE_LOW, so constants that pass three
 * strings and a named importance keep badges on.
 */
enum class HaNotificationChannel(
    val channelId: String,
    val channelName: String,
    val channelDescription: String,
    val showBadge: Boolean = true,
    val importance: Int = NotificationManager.IMPORTANCE_LOW,
) {
    APPOINTMENT_REMINDERS(
        "APPOINTMENT_REMINDERS",
        "Appointment Reminders",
        "Upcoming appointment reminders",
        importance = NotificationManager.IMPORTANCE_DEFAULT,
    ),

    NEW_MESSAGES(
        "NEW_MESSAGES",
        "New Messages",
        "In-app messages received",
        importance = NotificationManager.IMPORTANCE_DEFAULT,
    ),

    /**
     * The only constant with IMPORTANCE_HIGH, which the priority getter turns into PRIORITY_HIGH.
     */
    SERVICE_PROFESSIONALS(
        "SERVICE_PROFESSIONALS",
        "Service Professionals",
        " Additional pros for your projects",
        importance = NotificationManager.IMPORTANCE_HIGH,
    ),

    SEASONAL_REMINDERS(
        "SEASONAL_REMINDERS",
        "Seasonal Reminders",
        " Popular projects based on the season",
        importance = NotificationManager.IMPORTANCE_DEFAULT,
    ),

    SUGGESTED_PROJECTS(
        "SUGGESTED_PROJECTS",
        "Suggested Projects",
        "New project suggestions for your home",
        importance = NotificationManager.IMPORTANCE_DEFAULT,
    ),

    /**
     * Both trailing values are passed by position here, which makes this the only constant with
     * badges turned off.
     */
    OTHER(
        "OTHER",
        "All Others",
        "Other information about your scheduled projects",
        false,
        NotificationManager.IMPORTANCE_LOW
    ),
    ;

    val priority: Int
        get() {
            // Only the three importance levels used by the constants are matched; any other value,
            // such as IMPORTANCE_NONE or IMPORTANCE_MAX, falls back to PRIORITY_DEFAULT.
            return when (importance) {
                NotificationManager.IMPORTANCE_LOW -> {
                    NotificationCompat.PRIORITY_LOW
                }

                NotificationManager.IMPORTANCE_DEFAULT -> {
                    NotificationCompat.PRIORITY_DEFAULT
                }

                NotificationManager.IMPORTANCE_HIGH -> {
                    NotificationCompat.PRIORITY_HIGH
                }

                else -> {
                    NotificationCompat.PRIORITY_DEFAULT
                }
            }
        }

    companion object {
        @JvmStatic
        fun createNotificationChannels(application: Application) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel, but only on API 26+ because
                // the NotificationChannel class is new and not in the support library
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Every constant maps to one channel id, so calling this again re-registers
                    // the same ids and the system still keeps one channel per id. If the cast
                    // yields no NotificationManager, that channel is silently skipped.
                    for (notificationChannel in values()) {
                        val channel = NotificationChannel(
                            notificationChannel.channelId,
                            notificationChannel.channelName,
                            notificationChannel.importance
                        ).apply {
                            description = notificationChannel.channelDescription
                            setShowBadge(notificationChannel.showBadge)
                        }

                        // Register the channel with the system; you can't change the importance
                        // or other notification behaviors after this
                        val notificationManager =
                            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                        notificationManager?.createNotificationChannel(channel)
                    }
                }

            }
        }
    }

}
