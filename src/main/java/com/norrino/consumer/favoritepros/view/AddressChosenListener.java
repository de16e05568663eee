/*
 * Callbacks for choosing an existing address or asking to add a new one.
 */
package com.norrino.consumer.favoritepros.view;

import com.norrino.consumer.entity.ConsumerAddress;

public interface AddressChosenListener{
	public void onAddressChosen(ConsumerAddress address);
	public void onAddNewAddressChosen();
	
}
