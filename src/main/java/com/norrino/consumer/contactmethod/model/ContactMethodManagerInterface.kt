/*
 * Defines the contact-method operations that ContactMethodManager provides. The synchronous sync
 * returns its map directly, and registerPushTokenForUser returns nothing. The other operations
 * return an Observable or Single whose work starts when subscribed.
 */
package com.norrino.consumer.contactmethod.model

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody

interface ContactMethodManagerInterface {
    fun syncContactMethodsForConsumerInBackground(): Observable<ContactMethodsAndProgramMap>

    fun syncContactMethodsForConsumerSynchronously(): ContactMethodsAndProgramMap

    fun registerPushTokenForUser(
        token: String,
    )

    fun updateMessagingProgramEnabledInBackground(programContactMethod: ProgramContactMethodForMobDto)
    :Observable<ProgramContactMethodForMobDto>

    fun changeConsumerEmail(consumerId: Long, newEmailAddress: String, oldEmailAddress: String): Single<ResponseBody>

    fun updateConsumerPhone(consumerId: Long, newPhone: String): Single<ResponseBody>
}
