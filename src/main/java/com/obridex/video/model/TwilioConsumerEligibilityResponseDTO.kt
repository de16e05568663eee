/*
 * Consumer eligibility result: decision string, consumer id, eligibility flag, srOid.
 */
package com.obridex.video.model

data class TwilioConsumerEligibilityResponseDTO(
    val actionRuleDecision: String,
    val consumerId: Long,
    val eligible: Boolean,
    val srOid:Long,
)
