package com.norrino.consumer.payapro.model

/** Whether a service request is covered by the service guarantee. */
data class ServiceGuaranteeEligibilityDTO(
    val eligibleForServiceGuarantee: Boolean = false,
    val srOid: Long = 0L
)
