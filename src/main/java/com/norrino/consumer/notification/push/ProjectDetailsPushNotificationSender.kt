/*
 * Builds the project-details notification for a push. It returns null, and so shows nothing, when
 * there is no cached auth entity, messaging is disabled, or the message lacks a non-zero "srOid"
 * extra. Otherwise the launch intent carries the deep link plus type, tag and open-event extras,
 * and the PendingIntent request code is derived from srOid and the title. Unlike the new-message
 * sender, it gets its dependencies from the ManagerFactory and AppPropertyManager singletons
 * rather than its constructor.
 */
package com.norrino.consumer.notification.push

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context

import com.norrino.consumer.R
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.notification.HaExpandableNotificationBuilder
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager

import timber.log.Timber

class ProjectDetailsPushNotificationSender : DefaultPushNotificationSender() {

    override fun buildNotification(context: Context, title: String, body: String, deepLinkUrl: String?, message: HaMessage): Notification? {
        if (ManagerFactory.getInstance().authenticationRepository.getCachedAuthEntity() == null) {
            Timber.i("Recevied new message notification - but not going to show it because the user is not logged")
            return null
        }
        val messagingEnabled = ConsumerAppPropertyExtensions.getMessagingEnabled(AppPropertyManager.getInstance())
        if (!messagingEnabled) {
            Timber.i("Recevied new message notification - but not going to show it because messaging is not enabled")
            return null
        }

        // 0 is both the default for a missing extra and the rejected value, so an absent srOid and
        // a zero srOid are both dropped.
        val srOid = message.getLongExtra("srOid", 0)
        if (srOid == 0L) {
            return null
        }

        return createProjectDetailNotification(context, title, body, deepLinkUrl, srOid)
    }

    private fun createProjectDetailNotification(
            context: Context,
            haTitle: String,
            haBody: String,
            haDeepLink: String?,
            srOid: Long?): Notification {

        // Adds the srOid and title hashes, and Int overflow simply wraps. Example: srOid 5 hashes
        // to 5 and title "A" hashes to 65, giving 70. The same project with a different title gets
        // a different id.
        val notificationId = srOid.hashCode() + haTitle.hashCode()

        val launchIntent =
                createLaunchIntentForDeepLink(context, haDeepLink)
                        .putExtra(HaMessagingService.NOTIFICATION_TYPE_EXTRA, notificationType.name)
                        .putExtra(HaMessagingService.NOTIFICATION_TAG_EXTRA, notificationTag)
                        .putExtra(HaMessagingService.REPORTING_OPEN_EVENT_NAME_EXTRA, "Push - Project Details")

        val pendingLaunchIntent = TaskStackBuilder
                .create(context)
                .addNextIntentWithParentStack(launchIntent)
                .getPendingIntent(notificationId.hashCode(), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        return HaExpandableNotificationBuilder(context, notificationType.getNotificationChannel())
                .setContentIntent(pendingLaunchIntent)
                .setTitle(haTitle)
                .setMessage(haBody)
                .setTopIconResource(R.drawable.ic_projects)
                .addActionButton(R.string.view_project, pendingLaunchIntent)
                .build()
    }
}
