package com.norrino.consumer.address.manager

import com.norrino.consumer.entity.ConsumerAddress

/**
 * Interface used for observing changes/events in [AddressManager]. This interface extends [AddressManagerObserver]
 * such that any other classes wanting to be notified of list changes don't have to implement unnecessary callbacks.
 *
 * @see AddressManager
 * @see AddressManagerObserver
 */
interface AddressesFetchObserver: AddressManagerObserver {
    /**
     * Only the list-fetch callbacks must be implemented; every other observer event defaults to a
     * no-op below.
     */
    override fun onAddressListChanged(consumerAddresses: List<ConsumerAddress>)
    override fun onAddressListFetchFromServerFailed(error: RuntimeException)

    /**
     * No-op defaults, so list observers ignore create, update, delete, primary and match events
     * unless they override them.
     */
    override fun onNewAddressCreated(consumerAddresses: List<ConsumerAddress>, newAddress: ConsumerAddress) { }
    override fun onNewAddressCreationFailed(error: RuntimeException) { }

    override fun onAddressUpdated(consumerAddresses: List<ConsumerAddress>, updatedAddress: ConsumerAddress?) { }
    override fun onAddressUpdateFailed(error: RuntimeException) { }

    override fun onAddressDeleted(consumerAddresses: List<ConsumerAddress>, deletedAddress: ConsumerAddress) { }
    override fun onAddressDeletionFailed(error: RuntimeException) { }

    override fun onAddressMadePrimary(consumerAddresses: List<ConsumerAddress>, primaryAddress: ConsumerAddress) { }
    override fun onMakeAddressPrimaryFailed(error: RuntimeException) { }

    override fun onMatchOrCreateAddress(consumerAddress: ConsumerAddress) { }
    override fun onMatchOrCreateAddressFailed(error: RuntimeException) { }

    override fun onAddressListFetchFailed(error: RuntimeException) { }
}
