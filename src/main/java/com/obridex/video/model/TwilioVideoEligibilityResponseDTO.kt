/*
 * Holds per-provider video eligibility plus lookups over that list.
 */
package com.obridex.video.model

data class TwilioVideoEligibilityResponseDTO(
    val serviceProviders: List<ProVideoEligibilityResponseDTO>,
    val actionRuleDecision: String,
    val srOid: Long,
) {
    fun isProEligible(proId: Long): Boolean {
        // Uses the first entry with a matching spId; if none matches, returns false.
        return serviceProviders.firstOrNull { it.spId == proId }?.eligible ?: false
    }

    fun getAnyProsEligible() = serviceProviders.any { it.eligible }

    /**
     * Duplicate eligible entries each count.
     */
    fun getProsEligible() = serviceProviders.count { it.eligible }

}
