/*
 * Contract for the list view model: the screen reads current state from a StateFlow and one-off
 * events from a SharedFlow.
 */
package com.norrino.consumer.homemaintenanceplanner.model

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface HomeMaintenancePlannerListViewModelInterface {
    val uiState: StateFlow<HomeMaintenancePlannerListState>

    val events: SharedFlow<HomeMaintenancePlannerListEvent>
}
