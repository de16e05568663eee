/*
 * Receives alarm broadcasts, reads the NOTIFICATION_TYPE_EXTRA name and hands control to the
 * manager for that type. A name that is not an HaNotificationType constant becomes DEFAULT and
 * ends in the logging else branch, while a missing extra logs the intent's extra values and
 * returns. The abandoned-cart manager gets the whole intent so it can read the task id and name
 * set by AbandonedCartNotificationManager.
 */
package com.norrino.consumer.notification.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import com.norrino.consumer.notification.HaNotificationManager
import com.norrino.consumer.notification.HaNotificationType
import com.norrino.consumer.utility.managerfactory.ManagerFactory

import timber.log.Timber

/**
 * BroadcastReceiver that creates a notification when an alarm is triggered.
 */
class HaAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        val notificationType = intent.getStringExtra("NOTIFICATION_TYPE_EXTRA")?.let {
            // Unknown type names fall back to DEFAULT
            try {
                // enumValueOf is case-sensitive, so a name such as "abandoned_cart" becomes
                // DEFAULT.
                enumValueOf<HaNotificationType>(it)
            } catch (e: IllegalArgumentException) {
                HaNotificationType.DEFAULT
            }
        }

        if (notificationType == null) {
            val intentExtras = try {
                val extras = intent.extras ?: bundleOf()
                // Only values are joined, not keys, and any failure while reading them is caught
                // so the receiver still returns normally.
                extras.keySet().mapNotNull { key -> extras.get(key) }
                    .joinToString { it.toString() }
            } catch (e: Exception) {
                "unable to parse intent extras"
            }
            Timber.w("Notification type must not be null: %s", intentExtras)
            return
        }

        when (notificationType) {
            HaNotificationType.ABANDONED_CART -> {
                // The manager comes from ManagerFactory, and the full intent is passed so it can
                // read the task extras.
                ManagerFactory.getInstance()
                    .abandonedCartNotificationManager
                    .showNotification(intent)
            }
            HaNotificationType.WELCOME -> {
                WelcomePushNotificationManager.getInstance(
                    context,
                    HaNotificationManager.getInstance(),
                    HaAlarmManager.getInstance(),
                    ManagerFactory.getInstance().authenticationRepository
                ).showNotification()
            }
            HaNotificationType.FOLLOW_UP_POPUP -> {
                FollowUpPopupNotificationManager(context).checkAndShowNotification()
            }
            else -> {
                Timber.w("Unexpected Notification type being skipped: %s", notificationType)
            }
        }
    }

    companion object {
        const val CATEGORY_NAME_EXTRA = "CATEGORY_NAME_EXTRA"
        const val CATEGORY_ID_EXTRA = "CATEGORY_ID_EXTRA"
        const val CATEGORY_DESCRIPTOR_EXTRA = "CATEGORY_DESCRIPTOR_EXTRA"

        /**
         * Keys shared with AbandonedCartNotificationManager for the task id and name carried on
         * the alarm intent.
         */
        const val TASK_ID_EXTRA = "TASK_ID_EXTRA"
        const val TASK_NAME_EXTRA = "TASK_NAME_EXTRA"
    }
}
