/*
 * Firebase messaging entry point. An incoming message that PushIOManager recognises is handed to
 * it. Any other message is routed by its "category" extra to a sender created by
 * HaPushNotificationBuilderFactory. Each new FCM token is saved through the GCM manager and also
 * given to PushIOManager.
 */
package com.norrino.consumer.notification.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pushio.manager.PushIOManager
import com.norrino.consumer.utility.managerfactory.ManagerFactory

import timber.log.Timber

class HaMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * Intent extra keys that senders attach to launch intents, naming the notification type,
         * the tag and the reporting event for an open.
         */
        const val NOTIFICATION_TYPE_EXTRA = "NOTIFICATION_TYPE_EXTRA"
        const val NOTIFICATION_TAG_EXTRA = "NOTIFICATION_TAG_EXTRA"
        const val REPORTING_OPEN_EVENT_NAME_EXTRA = "REPORTING_OPEN_EVENT_NAME_EXTRA"
        const val REPORTING_OPEN_EVENT_WAS_LOGGED_EXTRA = "REPORTING_OPEN_EVENT_WAS_LOGGED_EXTRA"
    }

    override fun onMessageReceived(message: RemoteMessage) {

        val haMessage : HaMessage = RemoteMessageHaMessageImpl(message)
        Timber.d("Push Message Received ::::\n  %s \n :::\n",haMessage.toString())

        val p = PushIOManager.getInstance(applicationContext)
        if (p.isResponsysPush(message)) {
            p.handleMessage(message)
        }
        else {

            // The server's category id picks the builder, and the whole message is passed on so
            // the sender can read further extras.
            val category = HaPushCategory.fromServerCategoryId(haMessage.getStringExtra("category"))
            HaPushNotificationBuilderFactory
                    .getInstance(applicationContext)
                    .createPushNotificationBuilder(category)
                    .sendNotification(this, haMessage)

        }
    }

    override fun onNewToken(token: String) {
        val gcmManager = ManagerFactory.getInstance().gCMManager
        // The previous token is read before updateFirebaseToken overwrites the stored one.
        val existingToken = gcmManager.getRegistrationToken()

        Timber.i("HaMessagingService: New FCM Token: %s", token)
        gcmManager.updateFirebaseToken(existingToken, token)

        // updating token for Responsys
        val piom = PushIOManager.getInstance(applicationContext)
        piom.setDeviceToken(token)
    }
}
