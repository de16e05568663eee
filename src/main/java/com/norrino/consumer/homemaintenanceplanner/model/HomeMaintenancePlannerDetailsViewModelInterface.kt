/*
 * Contract for a details view model: current screen state as a StateFlow, one-off events as a
 * SharedFlow, and a settable nullable item.
 */
package com.norrino.consumer.homemaintenanceplanner.model

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface HomeMaintenancePlannerDetailsViewModelInterface {

    val uiState: StateFlow<HomeMaintenancePlannerDetailsState>

    val events: SharedFlow<HomeMaintenancePlannerDetailsEvent>

    var item: ChecklistDetailsInfo?
}
