/*
 * Pairs a Long spId with a single enabled flag, as a value.
 */
package com.norrino.consumer.payapro.webservice

data class SingleProEligibilityResponseDTO(
    val spId: Long,
    val enabled: Boolean
)
