package com.obridex.androidmessaging.v2.messages.ui.thread.state

/**
 * A data class to hold state for the Message Thread screen.
 */
data class MessageThreadUiState(
    val isLoading: Boolean = false
)
