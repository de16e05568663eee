/*
 * Registers this device's push token with the backend and related services, and removes it on
 * logout. Registration reads the token from the GCM manager and, only if it is non-empty, posts it
 * through a Retrofit web service with the app id and opt-in type, adding entity id and hash when a
 * user is cached. It then registers the token for logged-in users through contact methods, passes
 * it to Adjust, logs an event, sets a preferences flag and refreshes the voice call access token.
 * Logout removal goes through the contact-method logic and then unregisters from VoiceCallHandler;
 * both video-token steps swallow their own failures.
 */
package com.norrino.consumer.notification.push

import android.content.Context

import com.obridex.video.handler.VoiceCallHandler
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.contactmethod.model.ContactMethodManager
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.notification.PushNotifOptInWebService
import com.norrino.library.logging.EventLoggerImpl
import com.norrino.library.utils.StringUtils
import com.norrino.library.webservice.WebserviceFactory

import timber.log.Timber

open class PushNotificationManager(
    private val context: Context,
    private val gcmManager: GCMManagerInterface,
    private val authenticationRepository: AuthenticationRepository,
    private val contactMethodManager: ContactMethodManager
) : PushNotificationManagerInterface {

    /**
     * Sends the GCM registration token to the server, if there is one.
     */
    override fun sendRegistrationToServer() {
        val token: String = gcmManager.getRegistrationToken()
        // An empty token means none is available yet, so the whole registration is skipped.
        if (!StringUtils.isEmpty(token)) {
            sendRegistrationToServer(token)
        }
    }

    private fun sendRegistrationToServer(registrationToken: String): Boolean {

        // Only RuntimeException is caught; the Boolean result is discarded by the public override
        // above.
        return try {
            val pushNotifWebService = WebserviceFactory<PushNotifOptInWebService>().createRetrofit2Webservice(
                context,
                PushNotifOptInWebService::class.java, 2
            )

            val userAuthenticationEntity: AuthenticationEntity? = authenticationRepository.getCachedAuthEntity()

            // With no cached user the entity id and hash are passed as null, so the token is
            // registered without user identity fields.
            pushNotifWebService.registerPushNotification(
                APP_ID, registrationToken, arrayOf(OptInTypes.CONSUMER_NOTIFICATIONS_ANDROID_GCM.name), true,
                userAuthenticationEntity?.entityId,
                userAuthenticationEntity?.entityHash
            )

            userAuthenticationEntity?.run {
                //This will register the push token on the backend, in case the user is logged in.
                contactMethodManager.registerPushTokenForUser(registrationToken)
            }

            //Registering the token on Adjust.
            gcmManager.sendTokenToAdjust(registrationToken)
            EventLoggerImpl.getInstance().event("ADJUST TOKEN SENT")
            // The flag is written only after the Adjust call and event log return, so an exception
            // in either leaves it unset.
            context.getSharedPreferences("TOKEN_SENT_ADJUST", Context.MODE_PRIVATE).edit().putString("SENT", "SENT").apply()
            // Runs last and cannot throw, since it wraps its work in runCatching.
            updateTwilioVideoAccessToken()

            true

        } catch (e: RuntimeException) {
            Timber.e(e, "Error saving token")
            false
        }
    }

    /**
     * The token is read fresh from the GCM manager; if the contact-method call throws, the video
     * token removal below is skipped, because nothing here catches it.
     */
    override fun removedRegisteredTokensOnServerForLogout(authEntity: AuthenticationEntity) {
        contactMethodManager.contactMethodLogic
            .removeRegisteredTokenOnServerForLogout(authEntity, gcmManager.getRegistrationToken())
        removeTwilioVideoAccessToken(authEntity)
    }

    private fun removeTwilioVideoAccessToken(authEntity: AuthenticationEntity) {
        //with the application id from resources; failures are ignored
        runCatching {
            // The resource string must parse as an integer; a NumberFormatException is caught by
            // runCatching and the unregister call is skipped.
            val applicationId = context.resources.getString(R.string.r_application_id).toInt()
            VoiceCallHandler.unregisterToken(
                context,
                authEntity.entityId,
                authEntity.entityHash,
                applicationId
            )
        }
    }

    private fun updateTwilioVideoAccessToken() {
        //with the application id from resources; failures are ignored
        runCatching {
            // With no cached user nothing is requested.
            authenticationRepository.getCachedAuthEntity()?.run {
                val applicationId = context.resources.getString(R.string.r_application_id).toInt()
                VoiceCallHandler.retrieveAccessToken(context, entityId, entityHash, applicationId)
            }
        }
    }

    /**
     * The constant's name is what is sent as the opt-in type, so renaming it changes the request
     * value.
     */
    private enum class OptInTypes {
        CONSUMER_NOTIFICATIONS_ANDROID_GCM
    }

    companion object {
        /**
         * Application id for push notifications
         */
        private const val APP_ID = 6
    }
}
