package com.norrino.consumer.homemaintenanceplanner.model

/**
 * loading defaults to true, so Loading() on its own already means a load is underway.
 */
sealed class HomeMaintenancePlannerListViewState {
    data class Error(
        val state: HomeMaintenancePlannerChecklistModel.Fence,
    ) : HomeMaintenancePlannerListViewState()

    data class Success(
        val list: List<HomeMaintenancePlannerChecklistModel>,
        val scrollToTop: Boolean,
    ) : HomeMaintenancePlannerListViewState()

    data class Loading(
        val loading: Boolean = true,
    ) : HomeMaintenancePlannerListViewState()
}
