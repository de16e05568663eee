/*
 * Describes the state a toolbar reads from its backing model: which icon and events the action
 * button and back arrow use, optional text overrides, and the consumer address.
 */
package com.norrino.consumer.submitpath.toolbar.model

import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import com.norrino.consumer.R
import com.norrino.consumer.entity.ConsumerAddress

@MainThread
interface ToolbarViewModel {
    fun getToolbarActionButtonAction(): ButtonAction
    fun getToolbarActionButtonEvent(): String?
    fun getToolbarBackArrowEvent(): String?

    fun toolbarAddressHeaderTextOverride(): String?
    fun noAddressLayoutId(): Int

    /**
     * Returns a nullable snapshot for one-off reads; getConsumerAddress gives the observable form,
     * and setConsumerAddress accepts null to clear it.
     */
    fun currentConsumerAddress(): ConsumerAddress?
    fun getConsumerAddress(): LiveData<ConsumerAddress>
    fun setConsumerAddress(consumerAddress: ConsumerAddress?)

    fun zipEntryHeaderTextOverride(): String?
    fun updateProjectFromConsumer()

    /**
     * Each action carries the drawable shown on the toolbar button.
     */
    enum class ButtonAction(@DrawableRes val iconResId: Int) {
        CLOSE(R.drawable.ic_close),
        SEARCH(R.drawable.ic_search),
    }
}
