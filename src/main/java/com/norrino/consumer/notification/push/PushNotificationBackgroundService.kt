/*
 * Runs push-token registration on a background JobIntentService. The static entry point enqueues
 * an intent with no extras under a fixed job id, and onHandleWork ignores the intent and hands off
 * to the push notification manager from ManagerFactory.
 */
package com.norrino.consumer.notification.push

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.norrino.consumer.services.ServiceJobId
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class PushNotificationBackgroundService : JobIntentService() {

    companion object {

        @JvmStatic
        fun syncPushRegistrationsOnServer(context: Context) {
            val intent = Intent(context, PushNotificationBackgroundService::class.java)

            // The job id is the enum entry's ordinal, so reordering ServiceJobId changes the id
            // used for this service.
            enqueueWork(
                context,
                PushNotificationBackgroundService::class.java,
                ServiceJobId.PushNotificationBackgroundService.ordinal,
                intent
            )
        }
    }

    /**
     * Runs off the main thread; unlike the removal service, nothing here catches exceptions.
     */
    override fun onHandleWork(intent: Intent) {
        ManagerFactory.getInstance().pushNotificationManager.sendRegistrationToServer()
    }
}
