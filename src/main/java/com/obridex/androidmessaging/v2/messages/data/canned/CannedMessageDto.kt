package com.obridex.androidmessaging.v2.messages.data.canned

/**
 * @property message The message text.
 * @property eventName Identifies the type of the message.
 */
data class CannedMessageDto(
    val message: String,
    val eventName: String,
)
