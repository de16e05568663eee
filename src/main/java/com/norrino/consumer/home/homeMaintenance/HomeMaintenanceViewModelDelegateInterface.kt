/*
 * State and tap contract for the home maintenance planner section, which its view holder uses
 * without knowing the delegate behind it.
 */
package com.norrino.consumer.home.homeMaintenance

import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.StateFlow

interface HomeMaintenanceViewModelDelegateInterface {
    val homeMaintenancePlannerUiState: StateFlow<StatusResource<AdapterItem.HomeMaintenancePlanner>>
    fun homeMaintenancePlannerClicked(moduleHeadline: String)
}
