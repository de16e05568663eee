/*
 * Contract between the Get Inspired section's views and its state holder: the section's state flow
 * and a tap callback taking the item and its 1-based order.
 */
package com.norrino.consumer.home.getinspired

import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.StateFlow

interface GetInspiredViewModelDelegateInterface {
    val getInspiredUiState: StateFlow<StatusResource<AdapterItem.GetInspired>>
    fun onInspirationItemClicked(item: InspirationItem2020, order: Int)
}
