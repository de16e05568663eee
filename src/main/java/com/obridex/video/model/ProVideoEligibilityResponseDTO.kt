/*
 * Pairs a provider id, spId, with its video eligibility flag.
 */
package com.obridex.video.model

data class ProVideoEligibilityResponseDTO (
    val spId: Long,
    val eligible: Boolean,
)
