package com.norrino.consumer.address.manager;

import com.norrino.consumer.entity.ConsumerAddress;
import com.norrino.library.basemanager.NotifyObserver;

import java.util.List;

/**
 * Callbacks from AddressManager. Each operation ends in either its success method or its matching
 * failure method.
 */
public interface AddressManagerObserver extends NotifyObserver {

    /**
     * Address list is changed
     *
     * @param consumerAddresses The address list
     */
    void onAddressListChanged(List<ConsumerAddress> consumerAddresses);

    /**
     * Also raised before any request when the cached auth entity is missing or cannot show
     * personal information.
     */
    void onAddressListFetchFailed(RuntimeException error);

    /**
     * Separate from onAddressListFetchFailed: a cached or DB list may already have been delivered
     * before this server failure arrives.
     */
    void onAddressListFetchFromServerFailed(RuntimeException runtimeException);

    /**
     * This will tell that a new address is created
     * @param consumerAddresses the full address list
     * @param newAddress newly created
     */
    void onNewAddressCreated(List<ConsumerAddress> consumerAddresses, ConsumerAddress newAddress);

    /**
     * This will tell that new create has failed
     * @param error the error
     */
    void onNewAddressCreationFailed(RuntimeException error);

    /**
     * The address has been deleted
     *
     * @param deletedAddress The deleted address
     */
    void onAddressDeleted(List<ConsumerAddress> consumerAddresses,
                          ConsumerAddress deletedAddress);

    void onAddressDeletionFailed(RuntimeException error);

    /**
     * The address has been made primary
     *
     * @param deletedAddress The main address of the list
     */
    void onAddressMadePrimary(List<ConsumerAddress> consumerAddresses,
                              ConsumerAddress deletedAddress);

    void onMakeAddressPrimaryFailed(RuntimeException error);

    void onAddressUpdateFailed(RuntimeException error);

    void onAddressUpdated(List<ConsumerAddress> consumerAddresses,
                          ConsumerAddress updatedAddress);

    /**
     * Only the single address arrives here; the manager's cached list is not changed by this
     * result.
     */
    void onMatchOrCreateAddress(ConsumerAddress consumerAddress);

    void onMatchOrCreateAddressFailed(RuntimeException e);
}
