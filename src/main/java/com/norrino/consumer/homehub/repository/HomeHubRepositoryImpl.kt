/*
 * Implements the home tab repository over a webservice, app-private SharedPreferences and an
 * AddressManager. Valuation fetches run the blocking webservice call on the IO scheduler and
 * deliver results on the main thread. A home address is kept as one Gson JSON string under a
 * single key, so saveHomeAddress and getHomeAddress must agree on that key and format. New and
 * changed addresses go to AddressManager's background methods, while addresses of users who are
 * not signed in stay in local storage only.
 */
package com.norrino.consumer.homehub.repository

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.address.manager.AddressUpdateInfo
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.homehub.model.MyHomeAddress
import com.norrino.consumer.homehub.model.MyHomePropertyValue
import com.norrino.consumer.homehub.webservice.HomeHubWebservice

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeHubRepositoryImpl(private val context: Context,
                            private val homeHubWebServiceFactory: HomeHubWebservice.Factory,
                            private val addressManager: AddressManager) : HomeHubRepository {

    /**
     * Nothing runs until subscription: fromCallable defers creating the webservice and sending the
     * request, and an exception thrown by the call reaches subscribers as onError.
     */
    override fun fetchMyHomeData(consumerId: Long, addressId: Long, entityHash: String, entityId: Long):
            Observable<MyHomePropertyValue> =
            Observable.fromCallable { homeHubWebServiceFactory.createWebservice(context)
                    .fetchMyHomeData(consumerId, addressId, entityHash, entityId) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())


    companion object {
        const val MY_HOME_HOME_ADDRESS = "MY_HOME_HOME_ADDRESS"
        const val MY_HOME_HOME_ADDRESS_PREFERENCE = "MY_HOME_HOME_ADDRESS_PREFERENCE"
    }

    override fun saveHomeAddress(homeAddress: MyHomeAddress) {
        val editor = context.getSharedPreferences(MY_HOME_HOME_ADDRESS_PREFERENCE, Context.MODE_PRIVATE).edit()
        val gson = Gson()
        // apply writes asynchronously, and each save replaces the previously stored address.
        editor.putString(MY_HOME_HOME_ADDRESS, gson.toJson(homeAddress)).apply()
    }

    override fun getHomeAddress(): MyHomeAddress? {
        val addressString =
                context.getSharedPreferences(MY_HOME_HOME_ADDRESS_PREFERENCE, Context.MODE_PRIVATE)
                .getString(MY_HOME_HOME_ADDRESS, null)
        // A missing key yields null, meaning no address has been saved yet.
        if (addressString != null) {
            return GsonBuilder().create().fromJson(addressString, MyHomeAddress::class.java)
        }

        return null
    }

    override fun createNewAddress(street: String, apartment: String, cty: String, zipCode: String) {
        val consumerAddress = ConsumerAddress().apply {
            addr1 = street
            addr2 = apartment
            city = cty
            zip = zipCode
        }

        addressManager.saveNewAddressInBackground(consumerAddress)
    }

    override fun updateUserAddress(addressId: Long, consumerEntityId: Long, street: String, apartment: String, cty: String, zipCode: String) {
        val addressUpdateInfo = AddressUpdateInfo().apply {
            addressID = addressId
            entityId = consumerEntityId
            addr1 = street
            addr2 = apartment
            city = cty
            zip = zipCode
        }

        addressManager.updateAddressInBackground(addressUpdateInfo)
    }

    /**
     * Stores the address locally only; nothing is sent to AddressManager.
     */
    override fun saveNonAuthenticateUserAddress(street: String, apartment: String, city: String, zipCode: String) {
        saveHomeAddress(MyHomeAddress(address1 = street, address2 = apartment, cty = city, zipCode = zipCode))
    }
}
