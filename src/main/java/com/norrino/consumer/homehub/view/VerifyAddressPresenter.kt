/*
 * Contract for validating and saving an address from two street lines, a city and a zip, while
 * observing address manager updates.
 */
package com.norrino.consumer.homehub.view

import com.norrino.consumer.address.manager.AddressManagerObserver

interface VerifyAddressPresenter : AddressManagerObserver {
    fun validAndSaveAddress(
        addr1: String,
        addr2: String,
        city: String,
        zipCode: String
    )
}
