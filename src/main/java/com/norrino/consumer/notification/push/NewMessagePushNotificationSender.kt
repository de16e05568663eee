/*
 * Builds the notification for a new chat message. It is shown only when the user is logged in,
 * messaging is enabled, and the message's conversation is not the one currently open. Every
 * received push is logged to New Relic with those three flags, whether or not it is shown. A null
 * return means no notification. Otherwise the launch intent carries the deep link plus type, tag
 * and open-event extras, and its PendingIntent request code comes from the conversation id.
 */
package com.norrino.consumer.notification.push

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context

import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.logging.NewRelicLogger
import com.norrino.consumer.notification.HaExpandableNotificationBuilder
import com.norrino.consumer.notification.HaNotificationType
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DispatcherProvider

import kotlinx.coroutines.runBlocking

import timber.log.Timber

class NewMessagePushNotificationSender(
    private val authenticationRepository: AuthenticationRepository,
    private val appPropertyManager: AppPropertyManager,
    private val activeConversationCache: ActiveConversationCache,
    private val newRelicLogger: NewRelicLogger,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
) : DefaultPushNotificationSender() {

    override fun buildNotification(context: Context, title: String, body: String, deepLinkUrl: String?, message: HaMessage): Notification? {

        val isLoggedIn = authenticationRepository.getCachedAuthEntity() != null
        val messagingEnabled = ConsumerAppPropertyExtensions.getMessagingEnabled(appPropertyManager)
        // A missing channelSid becomes "", which also feeds the open-conversation check below.
        val channelSid = message.getStringExtra("channelSid") ?: ""
        // Blocks the calling thread while the io dispatcher reads the open conversation, and a
        // null cache value becomes "". As a result, a message with no channelSid counts as already
        // open when no conversation is open: "" equals "", so it is hidden.
        val isConversationAlreadyOpen = channelSid == (runBlocking(dispatcherProvider.io) { activeConversationCache.get() } ?: "")

        logNewMessagePushEvent(
            message,
            channelSid,
            isLoggedIn,
            messagingEnabled,
            isConversationAlreadyOpen
        )

        // This must match the doRender condition in logNewMessagePushEvent, so that the logged
        // "rendered" flag reflects what happens; change both together.
        return if (isLoggedIn && messagingEnabled && !isConversationAlreadyOpen) {
            createNewMessageNotification(
                context,
                title,
                body,
                deepLinkUrl,
                channelSid
            )
        } else {
            null
        }
    }

    private fun createNewMessageNotification(
        context: Context,
        haTitle: String,
        haBody: String,
        haDeepLink: String?,
        channelSid: String

    ): Notification {

        val launchIntent =
            createLaunchIntentForDeepLink(context, haDeepLink)
                .putExtra(HaMessagingService.NOTIFICATION_TYPE_EXTRA, notificationType.name)
                .putExtra(HaMessagingService.NOTIFICATION_TAG_EXTRA, notificationTag)
                .putExtra(HaMessagingService.REPORTING_OPEN_EVENT_NAME_EXTRA, "Message Thread: Push Notification Entry")

        val pendingLaunchIntent = TaskStackBuilder
                .create(context)
                .addNextIntentWithParentStack(launchIntent)
                .getPendingIntent(channelSid.hashCode(), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        return HaExpandableNotificationBuilder(context, notificationType.getNotificationChannel())
            .setContentIntent(pendingLaunchIntent)
            .setTitle(haTitle)
            .setMessage(haBody)
            .setTopIconResource(R.drawable.ic_avatar_pro)
            .addActionButton(R.string.view_message, pendingLaunchIntent)
            .build()
    }

    override fun getNotificationType() : HaNotificationType {
        return HaNotificationType.NEW_MESSAGES
    }

    private fun logNewMessagePushEvent(
        message: HaMessage,
        channelSid: String,
        isLoggedIn: Boolean,
        messagingEnabled: Boolean,
        isConversationAlreadyOpen: Boolean
    ) {
        val templateId = message.getStringExtra("templateId")
        // The render decision is recomputed here only for the log event.
        val doRender = isLoggedIn && messagingEnabled && !isConversationAlreadyOpen

        newRelicLogger.event(
            "PUSH_RECEIVED",
            mapOf(
                "templateId" to templateId,
                "rendered" to doRender,
                "isUserLoggedIn" to isLoggedIn,
                "isMessagingEnabled" to messagingEnabled,
                "isConversationAlreadyOpen" to isConversationAlreadyOpen
            )
        )

        if (doRender) {
            Timber.i("Showing new message notification for conversation $channelSid and templateId = $templateId")
        } else {
            Timber.i("Received new message notification - but not going to show it because the user is not logged in or messaging is off")
        }
    }
}
