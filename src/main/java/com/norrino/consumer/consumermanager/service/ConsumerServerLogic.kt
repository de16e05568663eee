/*
 * Makes consumer network calls synchronously and reports each outcome to the ConsumerManager
 * singleton instead of returning it. Profile loads use the older Retrofit client, and its
 * RetrofitError is turned into failure notifications. Comm-URL authentication reads a Single from
 * the newer client with blockingGet, so these methods block their calling thread. In both clients
 * a 401 logs the user out through the authentication repository before the failure is reported.
 * Personal-info updates go to the server first, and are then copied into the cached or stored
 * consumer and saved.
 */
package com.norrino.consumer.consumermanager.service

import android.content.Context
import android.util.Log

import com.crashlytics.android.Crashlytics
import com.norrino.consumer.authentication.dto.CommUrlAuthenticationConsumer
import com.norrino.consumer.authentication.dto.CommUrlCommAuthAuthenticateRequest
import com.norrino.consumer.authentication.dto.CommUrlSingleUseHashAuthenticateRequest
import com.norrino.consumer.authentication.webservice.CommUrlAuthenticationWebservice
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.settings.model.PersonalInfo
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.webservice.consumer.ConsumerWebservice

import io.reactivex.Single

import java.io.IOException
import java.util.Date

import retrofit.RetrofitError

import retrofit2.HttpException

import timber.log.Timber

class ConsumerServerLogic(private val context: Context) {
    companion object {
        /**
         * The class name, used as the tag for Crashlytics log entries.
         */
        val tag: String = ConsumerServerLogic::class.java.name
    }

    /**
     * Every failure path ends in notifyConsumerLoadFromServerFailed; only the logging and the
     * logout differ between cases.
     */
    fun requestConsumerFromServer(authenticationEntity: AuthenticationEntity) {
        try {
            val consumerWebservice: ConsumerWebservice = ConsumerWebservice.Factory().createWebservice(context)
            val consumer = consumerWebservice.getConsumer(authenticationEntity.entityId, authenticationEntity.entityHash)
            ConsumerManager.getInstance().consumerLoadedFromServer(consumer, authenticationEntity)
        } catch (e: RetrofitError) {
            // Network failures are logged to both Crashlytics and Timber. A 401 logs out without
            // logging. Any other HTTP or conversion error is logged only to Timber.
            when (e.kind) {
                RetrofitError.Kind.NETWORK -> {
                    Crashlytics.log(Log.ERROR, tag, e.message)
                    Timber.e(e)
                    ConsumerManager.getInstance().notifyConsumerLoadFromServerFailed(e)
                }
                else -> {
                    // An unauthorized response ends the session
                    if (e.response != null && e.response.status == 401) {
                        ManagerFactory.getInstance().authenticationRepository.logout(false)
                        ConsumerManager.getInstance().notifyConsumerLoadFromServerFailed(e)
                    } else {
                        Timber.e(e)
                        ConsumerManager.getInstance().notifyConsumerLoadFromServerFailed(e)
                    }
                }
            }
        } catch (e: RuntimeException) {
            Timber.e(e)
            ConsumerManager.getInstance().notifyConsumerLoadFromServerFailed(e)
        }
    }

    /**
     * A custom getter, so each access calls the factory again instead of storing a webservice.
     */
    private val commUrlAuthenticationWebservice: CommUrlAuthenticationWebservice
        get() = CommUrlAuthenticationWebservice.Util.createWebService(context)

    /**
     * The null checks (!!) on the webservice result and on the emitted consumer throw
     * NullPointerException. That is a RuntimeException, so it ends in generalAuthFailure.
     */
    fun authenticateWithCommUrlCommAuthHash(commUrl: String?) {
        val authenticationObservable: Single<Consumer?>
        try {
            authenticationObservable = commUrlAuthenticationWebservice.authenticateWithCommAuth(CommUrlCommAuthAuthenticateRequest(commUrl))!!
            val consumer = authenticationObservable
                    .blockingGet()!!
                    .apply {
                        // Only this comm-auth path sets authenticationType on the consumer itself.
                        // Both paths stamp the current time as authenticationDate before handing
                        // the consumer over.
                        authenticationType = AuthenticationType.COMM_URL
                        authenticationDate = Date()
                    }
            // Authentication is reported before the full profile load is requested, so the load
            // starts only after the manager has received the authenticated consumer.
            ConsumerManager.getInstance().consumerAuthenticated(consumer, AuthenticationType.COMM_URL)
            ConsumerManager.getInstance().loadConsumerFromServer()
        } catch (e: HttpException) {
            // A 401 logs out and fails the authentication without the Crashlytics and Timber
            // logging that generalAuthFailure adds.
            if (e.code() == 401) {
                ManagerFactory.getInstance().authenticationRepository.logout(false)
                ConsumerManager.getInstance().consumerAuthenticationFailed(e)
            } else {
                generalAuthFailure(e)
            }
        } catch (e: IOException) {
            generalAuthFailure(e)
        } catch (e: RuntimeException) {
            generalAuthFailure(e)
        }
    }

    /**
     * Follows the same steps as the comm-auth method. The authentication type is passed only to
     * consumerAuthenticated and is not written onto the consumer.
     */
    fun authenticateWithCommUrlSingleUseHash(commUrl: String) {
        val authenticationObservable: Single<Consumer?>
        try {
            authenticationObservable = commUrlAuthenticationWebservice.authenticateWithSingleUseHash(CommUrlSingleUseHashAuthenticateRequest(commUrl))!!
            val consumer = authenticationObservable.blockingGet()!!.apply {
                authenticationDate = Date()
            }
            ConsumerManager.getInstance().consumerAuthenticated(consumer, AuthenticationType.SINGLE_USE_HASH)
            ConsumerManager.getInstance().loadConsumerFromServer()
        } catch (e: HttpException) {
            if (e.code() == 401) {
                ManagerFactory.getInstance().authenticationRepository.logout(false)
                ConsumerManager.getInstance().consumerAuthenticationFailed(e)
            } else {
                generalAuthFailure(e)
            }
        } catch (e: IOException) {
            generalAuthFailure(e)
        } catch (e: RuntimeException) {
            generalAuthFailure(e)
        }
    }

    /**
     * Shared end point for non-401 authentication errors: it logs to Crashlytics and Timber, then
     * notifies the manager.
     */
    private fun generalAuthFailure(error: Exception) {
        Crashlytics.log(Log.ERROR, tag, error.message)
        Timber.e(error)
        ConsumerManager.getInstance().consumerAuthenticationFailed(error)
    }

    fun updateConsumerInformation(personalInfo: PersonalInfo) {
        try {
            val consumerManager = ConsumerManager.getInstance()
            var consumer = consumerManager.cachedConsumer
            val authenticationRepository = ManagerFactory.getInstance().authenticationRepository
            val authenticationEntity = authenticationRepository.cachedAuthEntity
            // All three checks must pass: an entity is cached, that entity allows personal
            // information, and the update targets the same entity id. Otherwise the update fails
            // with "User not allowed" and no request is sent.
            if (authenticationEntity != null && authenticationEntity.canShowPersonalInformation() && authenticationEntity.entityId == personalInfo.entityId) {
                if (consumer == null) {
                    // If no consumer is in memory, the method falls back to the stored row for the
                    // authenticated entity.
                    consumer = ManagerFactory.getInstance().db.consumerDao().getFromDB(authenticationEntity.entityId)
                }
                val consumerWebservice = ConsumerWebservice.Factory().createWebservice(context)
                // The PUT is sent before the null check below. If neither cache nor database holds
                // the consumer, the server is still updated, and the NullPointerException that
                // follows then becomes a consumerUpdateFailed.
                Timber.d("HTTP Response: %s", consumerWebservice.putUpdatedConsumerInformation(personalInfo.entityId, personalInfo.entityId, authenticationEntity.entityHash, personalInfo))
                if (consumer == null) {
                    throw NullPointerException()
                }
                // First name, last name, username and day phone are always overwritten, even with
                // null values.
                consumer!!.firstName = personalInfo.firstName
                consumer!!.lastName = personalInfo.lastName
                consumer!!.username = personalInfo.username
                consumer!!.dayPhone = personalInfo.dayPhone
                // Evening and cell phones are copied only when provided, so a null value keeps the
                // stored number.
                if (personalInfo.eveningPhone != null) {
                    consumer!!.eveningPhone = personalInfo.eveningPhone
                }
                if (personalInfo.cellPhone != null) {
                    consumer!!.cellPhone = personalInfo.cellPhone
                }
                ConsumerManager.getInstance().saveConsumerSynchronously(consumer, true)
            } else {
                ConsumerManager.getInstance().consumerUpdateFailed(RuntimeException("User not allowed"))
            }
        } catch (e: RuntimeException) {
            Timber.e(e, "Error updating consumer information")
            ConsumerManager.getInstance().consumerUpdateFailed(e)
        }
    }
}
