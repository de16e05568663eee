/*
 * Resolves the user's home address from one of two sources. Signed-in users take the primary
 * address from AddressManager's background fetch; everyone else reads the stored home address from
 * the repository. fetchAddress starts the lookup and the observer callbacks finish it.
 * getHomeAddress returns only what the last completed lookup stored, so it is null until then.
 */
package com.norrino.consumer.homehub.manager

import androidx.annotation.VisibleForTesting

import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.homehub.model.MyHomeAddress
import com.norrino.consumer.homehub.model.toConsumerAddress
import com.norrino.consumer.homehub.repository.HomeHubRepository

class HomeHubManagerImpl(
    private val consumerManager: ConsumerManager,
    private val homeHubRepository: HomeHubRepository,
    private val addressManager: AddressManager
) : HomeHubManager {
    @VisibleForTesting
    var consumerAddress: ConsumerAddress? = null
    private var myHomeAddress: MyHomeAddress? = null
    override fun fetchAddress() {
        if (consumerManager.isAuthenticated) {
            // Registration comes first, and both callbacks below unregister, so each fetchAddress
            // call listens for one result.
            addressManager.registerObserver(this)
            addressManager.fetchAddressListInBackground(false)
        } else {
            myHomeAddress = homeHubRepository.getHomeAddress()
            consumerAddress = myHomeAddress?.toConsumerAddress()
        }
    }

    override fun getHomeAddress(): ConsumerAddress? {
        return consumerAddress
    }

    /**
     * On failure the previous consumerAddress is kept.
     */
    override fun onAddressListFetchFromServerFailed(error: RuntimeException) {
        addressManager.unregisterObserver(this)
    }

    override fun onAddressListChanged(consumerAddresses: List<ConsumerAddress>) {
        val primaryAddress = consumerAddresses.find { it.isPrimaryAddress }
        // With no primary address in the list, consumerAddress becomes null.
        consumerAddress = primaryAddress
        if (primaryAddress != null) {
            myHomeAddress = MyHomeAddress(
                address1 = primaryAddress.addr1,
                address2 = primaryAddress.addr2,
                cty = primaryAddress.city,
                zipCode = primaryAddress.zip
            )
        }
        addressManager.unregisterObserver(this)
    }
}
