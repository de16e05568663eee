/*
 * Unregisters push tokens on the backend for a user who is logging out, on a JobIntentService
 * background thread. The static entry point puts the auth entity into the intent as a Serializable
 * extra and enqueues the job only when an entity is given, otherwise logging a warning.
 * onHandleWork reads the entity back, calls the manager's logout removal and logs any Throwable it
 * raises.
 */
package com.norrino.consumer.notification.push

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.services.ServiceJobId
import com.norrino.consumer.utility.managerfactory.ManagerFactory

import timber.log.Timber

/**
 * Will un-register push notification tokens on the backend.
 */
class RemovePushNotificationBackgroundService : JobIntentService() {

    companion object {
        /**
         * Key shared by the enqueue call and onHandleWork; both must use this same value.
         */
        const val authEntityExtra = "AUTH_ENTITY"

        /**
         * Runs the unregister tokens request on a jobIntentService.
         * This method will only attempt to unregister the tokens, if an auth entity is given.
         */
        @JvmStatic
        fun removeRegisteredTokensOnServerForLogout(context: Context, authEntity: AuthenticationEntity?) {
            val intent = Intent(context, RemovePushNotificationBackgroundService::class.java)

            authEntity?.let { entity ->
                intent.putExtra(authEntityExtra, entity)
                enqueueWork(
                    context,
                    RemovePushNotificationBackgroundService::class.java,
                    ServiceJobId.RemovePushNotificationBackgroundService.ordinal,
                    intent
                )
            } ?: Timber.w("Auth entity not given for logout token removeal")
        }
    }

    override fun onHandleWork(intent: Intent) {
        // The cast sits outside the try; intents built by the companion always carry the extra,
        // since work is enqueued only when an entity is given.
        val authEntity = intent.getSerializableExtra(authEntityExtra) as AuthenticationEntity
        // Catching Throwable logs any failure from the removal calls instead of letting it
        // propagate from the job.
        try {
            ManagerFactory.getInstance()
                .pushNotificationManager
                .removedRegisteredTokensOnServerForLogout(authEntity)

        } catch (ex: Throwable) {
            Timber.e(ex)
        }
    }
}
