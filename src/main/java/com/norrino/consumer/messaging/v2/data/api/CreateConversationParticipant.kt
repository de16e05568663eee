/*
 * Holds the URN of a single participant as a one-field data class.
 */
package com.norrino.consumer.messaging.v2.data.api

data class CreateConversationParticipant(
    val participantUrn: String
)
