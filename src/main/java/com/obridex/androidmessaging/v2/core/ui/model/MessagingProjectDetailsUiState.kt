package com.obridex.androidmessaging.v2.core.ui.model

/**
 * The project header of a message thread: the task of the most recent service request and its appointment time.
 */
data class MessagingProjectDetailsUiState(
    val taskName: String = "",
    val appointmentTime: String = "",
    val isLoading: Boolean = true,
    val isHeaderVisible: Boolean = true,
    val isContentVisible: Boolean = true,
    val onTaskNameClicked: () -> Unit = {},
) {
    companion object {
        val EMPTY = MessagingProjectDetailsUiState(isLoading = false, isContentVisible = false)
    }
}
