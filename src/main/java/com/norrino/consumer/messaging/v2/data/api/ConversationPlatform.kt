/*
 * Ties a conversation to an external platform ID, with its status.
 */
package com.norrino.consumer.messaging.v2.data.api

data class ConversationPlatform(
    val externalPlatform: String,
    val externalPlatformId: String,
    val status: String
)
