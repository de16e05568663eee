/*
 * Screen state for the list: a header string resource, a first name defaulting to empty, and the
 * list's load state.
 */
package com.norrino.consumer.homemaintenanceplanner.model

import androidx.annotation.StringRes

data class HomeMaintenancePlannerListState(
    @StringRes
    val headerStringRes: Int,
    val firstName: String = "",
    val listUiState: HomeMaintenancePlannerListViewState,
) {
    /**
     * Both flags derive from listUiState on each read, so they cannot drift from it.
     */
    val isScrollable get() = listUiState is HomeMaintenancePlannerListViewState.Success

    val isRefreshing get() = listUiState is HomeMaintenancePlannerListViewState.Loading
}
