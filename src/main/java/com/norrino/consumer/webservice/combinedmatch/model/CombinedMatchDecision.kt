package com.norrino.consumer.webservice.combinedmatch.model

/** Whether one matching experience was eligible, presented and decided for a service request. */
data class CombinedMatchDecision(
    val srOid: Long,
    val isEligible: Boolean?,
    val isPresented: Boolean?,
    val isDecided: Boolean?,
    val matchingExperienceId: Int,
)
