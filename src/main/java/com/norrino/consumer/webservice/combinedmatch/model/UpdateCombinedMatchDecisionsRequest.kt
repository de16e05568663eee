package com.norrino.consumer.webservice.combinedmatch.model

/** The decisions to record for a service request. */
data class UpdateCombinedMatchDecisionsRequest(
    val srOid: Long,
    val combinedMatchDecisionDtoList: List<CombinedMatchDecision>,
)
