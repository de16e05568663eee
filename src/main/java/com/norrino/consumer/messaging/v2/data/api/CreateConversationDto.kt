/*
 * Request body that creates a conversation from its participants.
 */
package com.norrino.consumer.messaging.v2.data.api

data class CreateConversationDto(val participants: List<CreateConversationParticipant>)
