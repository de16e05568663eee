package com.norrino.consumer.myprojects.view.v3

/**
 * UI state for the My Projects screen
 */
data class MyProjectsUiState(
        val currentTab: ProjectsTab = ProjectsTab.IN_PROGRESS,
        val inProgressTabState: TabState = TabState(),
        val doneTabState: TabState = TabState(),
        val displayView: DisplayView = DisplayView.LIST,
        val userFirstName: String = "",
        val prequalState: PrequalState = PrequalState(),
        /**
         * true if a reload initiated by the user is in progress
         */
        val userInitiatedReloadInProgress: Boolean = false
) {

    /**
     * visible when [userInitiatedReloadInProgress] is true and the current tab's data is refreshing but not initially loading
     */
    val refreshIndicatorVisible = userInitiatedReloadInProgress &&
            (currentTab.isInProgress && inProgressTabState.isDataRefreshing && inProgressTabState.isInitiallyLoading.not()
                    || currentTab.isDone && doneTabState.isDataRefreshing && doneTabState.isInitiallyLoading.not())

    /**
     * shown only while [displayView] is [DisplayView.LIST], and hidden in every other view. It is
     * computed once when the state is built, so each copy() with a new displayView gets a fresh
     * value.
     */
    val floatingStartAProjectButtonVisible = displayView == DisplayView.LIST
}
