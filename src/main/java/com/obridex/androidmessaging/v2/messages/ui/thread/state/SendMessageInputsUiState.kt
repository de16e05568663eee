/*
 * Holds flags for the send inputs: hidden and unable to send by default.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

internal data class SendMessageInputsUiState(
    val isVisible: Boolean = false,
    val canAttachMedia: Boolean = true,
    val canTypeText: Boolean = true,
    val canSend: Boolean = false
)
