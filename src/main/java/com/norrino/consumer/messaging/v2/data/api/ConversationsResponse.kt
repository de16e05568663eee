/*
 * Response model carrying conversation participants, conversation platforms, participants and a
 * status string.
 */
package com.norrino.consumer.messaging.v2.data.api

data class ConversationsResponse(
    val conversationParticipants: List<ConversationParticipant>,
    val conversationPlatforms: List<ConversationPlatform>,
    val participants: List<Participant>,
    val status: String,
)
