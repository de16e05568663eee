package com.norrino.consumer.webservice.bff.model

/** How many messages the consumer has not read yet. */
data class UnreadMessageCountDTO(
    val unreadCount: Int,
)
