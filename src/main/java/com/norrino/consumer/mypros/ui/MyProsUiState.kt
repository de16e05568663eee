/*
 * Immutable snapshot of the my-pros screen; the defaults describe a blank view with no items,
 * dialogs or empty-state content.
 */
package com.norrino.consumer.mypros.ui

data class MyProsUiState(
    val showLoadingDialog: Boolean = false,
    val showRefreshIndicator: Boolean = false,
    val refreshIndicatorEnabled: Boolean = false,
    val currentView: CurrentView = CurrentView.BLANK,
    val proAdapterItems: List<ProAdapterItemState> = emptyList(),
    val emptyUiState: EmptyUiState? = null
)
