/*
 * For an SMBaseActivity opened from a notification, cancels that notification and logs its open
 * event when the activity is created. Both steps read their inputs from intent extras, and a flag
 * written back into the intent keeps the open event from being logged twice.
 */
package com.norrino.consumer.lifecycle

import android.app.Activity
import android.os.Bundle

import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.notification.HaNotificationManager
import com.norrino.consumer.notification.HaNotificationType
import com.norrino.consumer.utility.managerfactory.ManagerFactory

import timber.log.Timber

class NotificationLifecycleCallbacks : DefaultActivityLifecycleCallbacks() {

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		if (activity is SMBaseActivity && activity.isFromNotification) {
			// Cancel ha notification if from notification
			val intent = activity.intent
			val notificationType = intent.getStringExtra("NOTIFICATION_TYPE_EXTRA")
			// A null or empty type skips cancelling; a non-empty name that matches no
			// HaNotificationType makes valueOf throw IllegalArgumentException.
			if (notificationType != null && notificationType.isNotEmpty()) {
				// The tag may be absent, in which case null is passed on.
				val notificationTag = intent.getStringExtra("NOTIFICATION_TAG_EXTRA")
				HaNotificationManager.getInstance().cancelNotification(activity,
					HaNotificationType.valueOf(notificationType), notificationTag)
			} else {
				Timber.w("Had a notification but no type, so did not cancel it")
			}

			// log notification open event if intent is from System Notification
			val openEventName = intent.getStringExtra("REPORTING_OPEN_EVENT_NAME_EXTRA")
			// A missing extra reads as false, so the event counts as not yet logged.
			val eventWasLogged = intent.getBooleanExtra("REPORTING_OPEN_EVENT_WAS_LOGGED_EXTRA", false)
			if (openEventName != null && openEventName.isNotEmpty() && !eventWasLogged) {
				val managerFactory = ManagerFactory.getInstance()
				managerFactory.eventLogger.event(openEventName)
				// Marks this intent object, so a later pass over the same intent skips logging.
				intent.putExtra("REPORTING_OPEN_EVENT_WAS_LOGGED_EXTRA", true)
			} else {
				Timber.w("Had a notification but no event, so did not log it")
			}
		}
	}
}
