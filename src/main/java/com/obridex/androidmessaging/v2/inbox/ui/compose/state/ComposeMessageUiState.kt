/*
 * Compose list state; by default it has no users and is not loading.
 */
package com.obridex.androidmessaging.v2.inbox.ui.compose.state

data class ComposeMessageUiState(
    val otherUsers: List<ComposeMessageDetailsUiState> = emptyList(),
    val isLoading: Boolean = false
)
