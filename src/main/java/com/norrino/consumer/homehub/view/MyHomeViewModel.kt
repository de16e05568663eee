/*
 * Supplies the toolbar with home-hub settings. It holds the current address in a MutableLiveData,
 * which the toolbar can read once or observe through getConsumerAddress. It also returns fixed
 * home-hub strings and a layout for the zip entry, address header and no-address views. The action
 * button is CLOSE, and both event names are null.
 */
package com.norrino.consumer.homehub.view

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrino.consumer.BaseApplication
import com.norrino.consumer.R
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.submitpath.toolbar.model.ToolbarViewModel

class MyHomeViewModel(application: BaseApplication) : AndroidViewModel(application),
    ToolbarViewModel {

    private val currentConsumerAddress = MutableLiveData<ConsumerAddress>()

    /**
     * Returns null until setConsumerAddress is first called, or after null has been set.
     */
    override fun currentConsumerAddress(): ConsumerAddress? = currentConsumerAddress.value

    override fun updateProjectFromConsumer() {
        //no opt
    }

    override fun setConsumerAddress(consumerAddress: ConsumerAddress?) {
        // LiveData's value setter must run on the main thread and notifies active observers at
        // once; callers on other threads would need postValue.
        currentConsumerAddress.value = consumerAddress
    }

    override fun getConsumerAddress(): LiveData<ConsumerAddress> = currentConsumerAddress

    override fun zipEntryHeaderTextOverride(): String =
        getApplication<BaseApplication>().getString(R.string.home_hub_update_your_address)

    override fun toolbarAddressHeaderTextOverride(): String =
        getApplication<BaseApplication>().getString(R.string.home_hub_home_value_for)

    override fun noAddressLayoutId(): Int = R.layout.include_no_address_homehub

    override fun getToolbarActionButtonAction(): ToolbarViewModel.ButtonAction = ToolbarViewModel.ButtonAction.CLOSE

    override fun getToolbarActionButtonEvent(): String? = null

    override fun getToolbarBackArrowEvent(): String? = null
}
