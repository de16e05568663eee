/*
 * Toolbar view model contract: the consumer address as LiveData, as a current value and through a
 * setter, plus layout and header text overrides, back-arrow and close-X event strings, and a call
 * that updates the project from the consumer.
 */
package com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.model

import androidx.lifecycle.LiveData

import com.norrino.consumer.entity.ConsumerAddress

interface HugeToolbarViewModel {
    fun getConsumerAddress(): LiveData<ConsumerAddress>
    fun currentConsumerAddress(): ConsumerAddress?
    fun setConsumerAddress(consumerAddress: ConsumerAddress?)
    fun noAddressLayoutId(): Int
    fun showZipFromDrawer(): Boolean
    fun zipEntryHeaderTextOverride(): String?
    fun toolbarAddressHeaderTextOverride(): String?
    fun getToolbarBackArrowEvent(): String?
    fun getToolbarCloseXEvent(): String?
    fun updateProjectFromConsumer()
}
