/*
 * Declares the home tab's data operations: fetching a property valuation as an Observable, keeping
 * a locally stored home address, and creating or updating a consumer's address.
 */
package com.norrino.consumer.homehub.repository

import com.norrino.consumer.homehub.model.MyHomeAddress
import com.norrino.consumer.homehub.model.MyHomePropertyValue

import io.reactivex.Observable

interface HomeHubRepository {

    fun fetchMyHomeData(consumerId: Long, addressId: Long, entityHash: String, entityId: Long): Observable<MyHomePropertyValue>

    fun saveHomeAddress(homeAddress: MyHomeAddress)

    fun getHomeAddress(): MyHomeAddress?

    fun createNewAddress(street: String, apartment: String, cty: String, zipCode: String)

    /**
     * Changes the existing address identified by addressId for the given consumer entity.
     */
    fun updateUserAddress(addressId: Long, consumerEntityId: Long, street: String, apartment: String, cty: String, zipCode: String)

    fun saveNonAuthenticateUserAddress(street: String, apartment: String, city: String, zipCode: String)
}
