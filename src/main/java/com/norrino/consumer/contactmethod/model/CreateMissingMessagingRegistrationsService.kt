/*
 * Runs, as queued background work, the creation of missing messaging mappings for the signed-in
 * consumer's contact methods. The static entry point enqueues the work. onHandleWork then passes
 * the cached auth entity and the current registration token to ContactMethodLogic. Nothing happens
 * when messaging is disabled or no auth entity is cached.
 */
package com.norrino.consumer.contactmethod.model

import android.content.Context
import android.content.Intent

import androidx.core.app.SafeJobIntentService

import com.norrino.consumer.appproperty.messagingEnabled
import com.norrino.consumer.services.ServiceJobId
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager

import timber.log.Timber

class CreateMissingMessagingRegistrationsService: SafeJobIntentService() {

    companion object {
        @JvmStatic
        fun createMissingMessagingRegistrations(context: Context) {
            // The job id is the enum ordinal, so reordering ServiceJobId changes the id used here.
            enqueueWork(context, CreateMissingMessagingRegistrationsService::class.java, ServiceJobId.CreateMissingMessagingRegistrationsService.ordinal, Intent(context, CreateMissingMessagingRegistrationsService::class.java))
        }
    }

    override fun onHandleWork(intent: Intent) {
        val appPropertManager = AppPropertyManager.getInstance()
        val authenticationRepository = ManagerFactory.getInstance().authenticationRepository
        val contactMethodLogic = ContactMethodLogic(this, authenticationRepository, appPropertManager)
        val gcmManager = ManagerFactory.getInstance().gCMManager

        if (appPropertManager.messagingEnabled) {
            authenticationRepository.cachedAuthEntity?.let {
                try {
                    // The token is fetched inside the try, so a failure to get it is caught as
                    // well.
                    contactMethodLogic.createMissingMessagingMappingsForContactMethods(
                        it,
                        gcmManager.getRegistrationToken()
                    )
                } catch (e: Throwable) {
                    // Any failure is only logged, so the work ends quietly without rethrowing.
                    Timber.d(e)
                }
            }
        }
    }
}
