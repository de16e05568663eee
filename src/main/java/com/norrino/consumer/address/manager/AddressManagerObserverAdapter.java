/*
 * Supplies empty bodies for the AddressManagerObserver callbacks shown here. A listener can extend
 * it and override only the events it cares about, and the rest do nothing. Callbacks for a
 * successful change receive the new address list and the affected address, and failure callbacks
 * receive the RuntimeException.
 */
package com.norrino.consumer.address.manager;

import com.norrino.consumer.entity.ConsumerAddress;

import java.util.List;

public class AddressManagerObserverAdapter implements AddressManagerObserver{

	@Override
	public void onAddressListChanged(List<ConsumerAddress> newAddressList) {
	}

	/**
	 * Gets the full list after the change plus the one address just created, so the list need not
	 * be searched for it.
	 */
	@Override
	public void onNewAddressCreated(List<ConsumerAddress> newAddressList, ConsumerAddress createdAddress) {
	}

	@Override
	public void onNewAddressCreationFailed(RuntimeException exception) {
	}

	@Override
	public void onAddressUpdated(List<ConsumerAddress> newAddressList, ConsumerAddress updatedAddress) {
	}

	@Override
	public void onAddressUpdateFailed(RuntimeException exception) {
	}

	@Override
	public void onAddressDeleted(List<ConsumerAddress> newAddressList, ConsumerAddress deletedAddress) {
	}

	@Override
	public void onAddressDeletionFailed(RuntimeException exception) {
	}

	/**
	 * Unlike the other success callbacks, this one carries only the matched or created address and
	 * no list.
	 */
	@Override
	public void onMatchOrCreateAddress(ConsumerAddress matchedOrCreatedAddress) {
	}

	@Override
	public void onMatchOrCreateAddressFailed(RuntimeException exception) {
	}

	@Override
	public void onMakeAddressPrimaryFailed(RuntimeException exception) {
	}

	/**
	 * The updated address is the one now marked primary within the new list.
	 */
	@Override
	public void onAddressMadePrimary(List<ConsumerAddress> newAddressList,	ConsumerAddress updatedAddress) {
	}

	@Override
	public void onAddressListFetchFailed(RuntimeException exception) {
	}

	@Override
	public void onAddressListFetchFromServerFailed(RuntimeException exception) {
	}
}
