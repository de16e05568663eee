package com.norrino.consumer.messaging.v2.data.api

/** Whether each pro, keyed by spId, can be messaged. */
data class EligibilityMapDto(val eligibilityMap: Map<String, Eligibility>) {
    data class Eligibility(val eligible: Boolean)
}
