package com.norrino.consumer.messaging.v2.data.api

/** The messaging client's access token. */
data class ConversationTokenDto(val token: String)
