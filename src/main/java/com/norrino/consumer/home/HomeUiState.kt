/*
 * Immutable UI state of a loading flag and adapter items, defaulting to not loading and empty.
 */
package com.norrino.consumer.home

data class HomeUiState(
    val isLoading: Boolean = false,
    val homeSections: List<AdapterItem> = emptyList()
)
