/*
 * Turns an additional-pro push message into a tappable notification, or returns null when no spId
 * is present. buildNotification reads the srOid and spId extras and derives a per-pair id that
 * serves as the PendingIntent request code. It then starts loading matches for srId and wraps the
 * deep-link launch intent in a back stack. The overrides supply the posted-event name and the
 * notification type.
 */
package com.norrino.consumer.notification.push

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context

import com.norrino.consumer.R
import com.norrino.consumer.notification.HaExpandableNotificationBuilder
import com.norrino.consumer.notification.HaNotificationType
import com.norrino.consumer.webservice.srpath.ServiceRequestAndMatchesService

import timber.log.Timber

/**
 * Builder for Additional Pro Push notifications
 *
 */
class AdditionalProsPushNotificationSender : DefaultPushNotificationSender(), PushNotificationSender {

    override fun getMessagePostedReportingEvent(): String = "Additional Pro Invitation push notif - posted"

    override fun getNotificationType(): HaNotificationType = HaNotificationType.ADDITIONAL_PRO

    override fun buildNotification(context: Context, title: String, body: String, deepLinkUrl: String?,
                                          message: HaMessage): Notification? {
        // 0 is the fallback passed to getLongExtra, so a message whose spId reads as 0 is dropped;
        // srId gets no such check.
        val spId = message.getLongExtra("spId", 0)
        val srId = message.getLongExtra("srOid", 0)

        // If we don't have an spId skip the notification
        if (spId == 0L) {
            Timber.v("AdditionalPro Notification skipping notification because there was no SPId tag")
            return null
        }

        // This is Long arithmetic: srId=2 and spId=3 give 8387 + 13*2*13 + 13*3 = 8764. The result
        // is cut to Int when it is used as the request code.
        val notificationId = TEMPLATE_ID + PRIME * srId * PRIME + PRIME * spId.toInt()

        // load matches for the SR
        ServiceRequestAndMatchesService.doLoadMatchesForServiceRequestInBackground(context, srId)

        // Setup the Intent to start for the notification
        var notificationIntent = createLaunchIntentForDeepLink(context, deepLinkUrl)
        notificationIntent.putExtra("NOTIFICATION_TYPE_EXTRA", notificationType.name)
        notificationIntent.putExtra("NOTIFICATION_TAG_EXTRA", notificationTag)
        notificationIntent.putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA", "Additional Pro Invitation push notif - tap")

        // Using the derived id as the request code keeps one PendingIntent per sr/sp pair, so
        // FLAG_UPDATE_CURRENT refreshes extras only for that pair. The parent stack lets Back go
        // up through the activity's declared parents.
        val resultPendingIntent = TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(notificationIntent)
            .getPendingIntent(notificationId.toInt(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        return HaExpandableNotificationBuilder(context, notificationType.notificationChannel)
                .setContentIntent(resultPendingIntent)
                .setTitle(title)
                .setMessage(body)
                .setTopIconResource(R.drawable.ic_avatar_pro)
                .build()
    }

    companion object {

        val PRIME = 13
        val TEMPLATE_ID = 8387
    }
}
