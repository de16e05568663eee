package com.norrino.consumer.payapro.webservice

/** Which of the asked pros can be paid through the app. */
data class ProEligibilityResponseDTO(
    val eligibilities: List<SingleProEligibilityResponseDTO> = emptyList()
) {
    /** A pro the answer doesn't name is not eligible. */
    fun isProEligible(spId: Long): Boolean = eligibilities.any { it.spId == spId && it.enabled }
}
