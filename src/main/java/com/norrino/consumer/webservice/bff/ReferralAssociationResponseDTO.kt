/*
 * Returns both referral parties, each nullable when not present.
 */
package com.norrino.consumer.webservice.bff

/**
 * The property names serve directly as the JSON keys.
 */
data class ReferralAssociationResponseDTO(
    val referred: ReferralAssociationEntityDTO?,
    val referrer: ReferralAssociationEntityDTO?
)
