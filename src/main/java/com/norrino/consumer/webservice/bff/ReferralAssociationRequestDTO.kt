/*
 * Carries the referral code posted for association.
 */
package com.norrino.consumer.webservice.bff

/**
 * The code is non-null and has no serialized-name annotation.
 */
data class ReferralAssociationRequestDTO(
    val referralCode: String
)
