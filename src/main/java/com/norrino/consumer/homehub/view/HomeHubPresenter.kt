/*
 * Presenter contract used by HomeHubActivity, which calls onViewCreated, onResume, onDestroy and
 * saveAddress. It also observes the address manager and exposes calls for addresses, the primary
 * property value and value boosters.
 */
package com.norrino.consumer.homehub.view

import com.norrino.consumer.address.manager.AddressManagerObserver
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.mvp.ViewPresenter

interface HomeHubPresenter : ViewPresenter,
    AddressManagerObserver {

    fun onDestroy()
    fun getPropertiesAddress()
    fun getPrimaryPropertyValue(consumerAddresses: List<ConsumerAddress>)
    fun saveAddress(newAddress: ConsumerAddress?, animate: Boolean, valueChanged: Boolean)
    fun onResume()
    fun getValueBoosters()
}
