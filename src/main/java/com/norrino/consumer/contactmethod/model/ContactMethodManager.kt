/*
 * Runs contact-method server operations through ContactMethodLogic using the cached authentication
 * entity, either directly or wrapped in RxJava streams on the injected scheduler. Every operation
 * first reads getCachedAuthEntity(). When it is null, the direct sync throws, the reactive
 * operations fail with onError, and push-token registration does nothing. The reactive methods use
 * fromCallable, so the auth lookup and the network work only happen when the stream is subscribed.
 */
package com.norrino.consumer.contactmethod.model

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.contactmethod.smsshutoff.smsShutoffExperimentEntryPoint
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class ContactMethodManager @JvmOverloads constructor(
    private val applicationContext: Context,
    val authenticationRepository: AuthenticationRepository,
    val contactMethodLogic: ContactMethodLogic = ContactMethodLogic(applicationContext, authenticationRepository),
    val scheduler: Scheduler = Schedulers.io(),
) : ContactMethodManagerInterface {

    override fun syncContactMethodsForConsumerSynchronously(): ContactMethodsAndProgramMap {
        // This throws on the caller's own thread, so callers of the synchronous variant must
        // handle the exception themselves.
        val authEntity = authenticationRepository.getCachedAuthEntity() ?: throw Exception("no authenticated")
        return contactMethodLogic.fetchContactMethodsAndProgramsFromServer(authEntity)
    }

    /**
     * The exception from the synchronous call becomes onError, and on success the stream emits one
     * map and completes.
     */
    override fun syncContactMethodsForConsumerInBackground() =
        Observable.fromCallable { syncContactMethodsForConsumerSynchronously() }
            .subscribeOn(scheduler)

    override fun registerPushTokenForUser(token: String) {
        // Without a cached auth entity neither the logic call nor the entry point runs, and no
        // error is raised.
        authenticationRepository.getCachedAuthEntity()?.let {
            val registerForSmsShutoffTestUseCase = contactMethodLogic.registerPushTokenForUser(
                token = token,
                authentication = it
            )


            // This runs only after the logic registration returns, and it receives that call's
            // result.
            applicationContext.smsShutoffExperimentEntryPoint.registerForSmsShutoffTestUseCase.invoke(
                registerForSmsShutoffTestUseCase
            )
        }

    }


    override fun updateMessagingProgramEnabledInBackground(programContactMethod: ProgramContactMethodForMobDto) =
        Observable.fromCallable {
            authenticationRepository.getCachedAuthEntity()?.let {
                contactMethodLogic.updateMessagingProgramEnabledInBackground(
                    programContactMethod,
                    it
                )
            } ?: throw Exception("Not Authenticated")
        }.subscribeOn(scheduler)

    override fun changeConsumerEmail(
        consumerId: Long,
        newEmailAddress: String,
        oldEmailAddress: String
    ): Single<ResponseBody> {
        // The DTO is built as soon as this method is called, but authentication is checked only on
        // subscription.
        val consumerEmailChangeRequestDto =
            ConsumerEmailChangeRequestDto(consumerId, newEmailAddress, oldEmailAddress)
        return Single.fromCallable {
            authenticationRepository.getCachedAuthEntity()?.let {
                contactMethodLogic.changeConsumerEmail(
                    consumerEmailChangeRequestDto,
                    it
                )
            } ?: throw Exception("You must be authenticated to change email address")
        }.subscribeOn(scheduler)
    }


    override fun updateConsumerPhone(consumerId: Long, newPhone: String): Single<ResponseBody> {
        return Single.fromCallable {
            authenticationRepository.getCachedAuthEntity()?.let {

                // Each phone update first fetches the full map from the server and takes only the
                // first entry under "SMS". For example, {"SMS": [A, B]} updates A and leaves B
                // unchanged.
                val oldPhone = contactMethodLogic
                    .fetchContactMethodsAndProgramsFromServer(it)
                    .findFirstContactMethod("SMS")

                // Both branches send this same DTO, with its fixed values passed exactly as
                // written.
                val createContactMethodDTO = CreateContactMethodDTO(
                    newPhone,
                    consumerId,
                    20,
                    true,
                    "SMS"
                )

                // Update the existing SMS contact method, or create one if none exists
                if(oldPhone != null) {
                    // The existing entry's contactMethodId selects which server record is
                    // replaced.
                    contactMethodLogic
                        .updateConsumerPhone(oldPhone.contactMethodId, createContactMethodDTO, it)
                } else {
                    contactMethodLogic
                        .createContactMethod(createContactMethodDTO, it)
                }
            } ?: throw Exception("You must be authenticated to change phone")
        }.subscribeOn(scheduler)
    }

}
