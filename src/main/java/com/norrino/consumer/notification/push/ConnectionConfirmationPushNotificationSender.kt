/*
 * Turns a connection-confirmation push message into a tappable notification, or returns null
 * unless both srOid and spId are present. buildNotification derives a per-pair id that serves as
 * the PendingIntent request code. It then starts loading matches for srId and wraps the deep-link
 * launch intent, tagged with type, tag and tap-event extras, in a back stack. The overrides supply
 * the posted-event name and the notification type.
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
 * Builder for Connection Confirmation Push notifications
 *
 */
class ConnectionConfirmationPushNotificationSender : DefaultPushNotificationSender(), PushNotificationSender {

    override fun getMessagePostedReportingEvent(): String = "Connection Confirmation push notif - posted"

    override fun getNotificationType(): HaNotificationType = HaNotificationType.CONNECTION_CONFIRMATION

    override fun buildNotification(context: Context, title: String, body: String, deepLinkUrl: String?,
                                          message: HaMessage): Notification? {
        val srId = message.getLongExtra("srOid", 0)
        val spId = message.getLongExtra("spId", 0)

        // If we don't have an srId or spId skip the notification
        if (srId == 0L || spId == 0L) {
            Timber.v("Connection Confirmation Notification skipping notification because there was no srOid or spId tag")
            return null
        }

        // This is Int arithmetic, unlike the additional-pro sender: srId=2 and spId=3 give 8383 +
        // 2*13*13 + 13*3 = 8760. Ids past the Int range are truncated by toInt before multiplying.
        val notificationId = TEMPLATE_ID + srId.toInt() * PRIME * PRIME + PRIME * spId.toInt()

        // load matches for the SR
        ServiceRequestAndMatchesService.doLoadMatchesForServiceRequestInBackground(context, srId)

        // Setup the Intent to start for the notification
        var notificationIntent = createLaunchIntentForDeepLink(context, deepLinkUrl)
        notificationIntent.putExtra("NOTIFICATION_TYPE_EXTRA", notificationType.name)
        notificationIntent.putExtra("NOTIFICATION_TAG_EXTRA", notificationTag)
        notificationIntent.putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA", "Connection Confirmation push notif - tap")


        // The id is the request code, so each sr/sp pair keeps its own PendingIntent and
        // FLAG_UPDATE_CURRENT refreshes only that pair's extras.
        val resultPendingIntent = TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(notificationIntent)
                .getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        return HaExpandableNotificationBuilder(context, notificationType.notificationChannel)
                .setTopIconResource(R.drawable.ic_avatar_pro)
                .setTitle(title)
                .setMessage(body)
                .setContentIntent(resultPendingIntent)
                .build()
    }

    companion object {

        val PRIME = 13
        val TEMPLATE_ID = 8383
    }
}
