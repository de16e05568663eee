package com.norrino.consumer.appmessage.view

import com.norrino.library.webservice.appmessage.Message

/**
 * UI state for AppMessage views.
 */
data class AppMessageUiState(
    val message: Message,
    val hasRemindMeLink: Boolean = false,
    val isDismissible: Boolean = false
)
