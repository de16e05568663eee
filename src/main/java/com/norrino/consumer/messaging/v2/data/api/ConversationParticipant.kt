/*
 * One conversation participant's status, URN and UUID, all as strings.
 */
package com.norrino.consumer.messaging.v2.data.api

data class ConversationParticipant(
    val status: String,
    val urn: String,
    val uuid: String
)
