package com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.model

import androidx.lifecycle.LiveData

import com.norrino.consumer.entity.ConsumerAddress

/**
 * consumerAddress is observable, while currentConsumerAddress returns a nullable snapshot. Header
 * overrides may be null.
 */
interface HugeToolbarViewModel {
    val consumerAddress: LiveData<ConsumerAddress>
    fun currentConsumerAddress(): ConsumerAddress?
    fun setConsumerAddress(consumerAddress: ConsumerAddress)
    fun noAddressLayoutId(): Int
    fun showZipFromDrawer(): Boolean
    fun zipEntryHeaderTextOverride(): String?
    fun toolbarAddressHeaderTextOverride(): String?
    val toolbarBackArrowEvent: String?
    val toolbarCloseXEvent: String?
    fun updateProjectFromConsumer()
}
