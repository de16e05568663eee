package com.obridex.androidmessaging.v2.messages.ui.thread.state

/**
 * Collection of [MessageItemUiState] and data for controlling UI state
 * @param messages: The messages to display
 * @param isLoading: Whether the list is loading
 * @param hasErrors: Whether the list has errors
 * @param isEmptyStateEnabled: Whether an empty state may be shown when [messages] is an empty list
 */
data class MessageItemListUiState(
    val messages: List<MessageItemUiState> = emptyList(),
    val isLoading: Boolean = false,
    val hasErrors: Boolean = false,
    val isEmptyStateEnabled: Boolean = true
)
