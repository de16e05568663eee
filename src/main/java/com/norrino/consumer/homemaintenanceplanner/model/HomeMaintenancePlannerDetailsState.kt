/*
 * Wraps the details view state and derives the refreshing flag from whether that state is Loading.
 */
package com.norrino.consumer.homemaintenanceplanner.model

data class HomeMaintenancePlannerDetailsState(
    val details: HomeMaintenancePlannerDetailsViewState
) {
    val isRefreshing: Boolean
        get() = details is HomeMaintenancePlannerDetailsViewState.Loading
}
