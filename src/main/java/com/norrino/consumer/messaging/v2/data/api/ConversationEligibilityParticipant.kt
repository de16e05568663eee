/*
 * Pairs a participant URN with its conversation eligibility flag.
 */
package com.norrino.consumer.messaging.v2.data.api

internal data class ConversationEligibilityParticipant(
    val participantUrn: String,
    val isEligible: Boolean
)
