package com.norrino.consumer.myprojects.view.v3

/** Loading state of one My Projects tab; a tab starts out loading. */
data class TabState(
    val isInitiallyLoading: Boolean = true,
    val isDataEmpty: Boolean = false,
    val isDataRefreshing: Boolean = false,
    val isErrorOnRefresh: Boolean = false,
    val hasInitiallyLoaded: Boolean = false,
)
