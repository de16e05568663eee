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

/** The rows the checklist shows for this state: the error fence alone, the list, or none while loading. */
fun HomeMaintenancePlannerListViewState.asDomainModel(): List<HomeMaintenancePlannerChecklistModel> = when (this) {
    is HomeMaintenancePlannerListViewState.Error -> listOf(state)
    is HomeMaintenancePlannerListViewState.Success -> list
    is HomeMaintenancePlannerListViewState.Loading -> emptyList()
}
