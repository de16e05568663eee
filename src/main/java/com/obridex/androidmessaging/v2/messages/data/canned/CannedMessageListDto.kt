package com.obridex.androidmessaging.v2.messages.data.canned

/**
 * @property headerText The header text of the list.
 * @property cannedMessages The list of canned messages
 * @property eventName Identifies the type of the list of messages.
 */
data class CannedMessageListDto(
    val headerText: String,
    val cannedMessages: List<CannedMessageDto>,
    val eventName: String,
)
