package com.norrino.consumer.messaging.v2.data.api

/** The conversation between a consumer and a pro. */
data class ConversationDto(val conversationSid: String)
