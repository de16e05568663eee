/*
 * Wraps a list of CombinedMatchDecision entries with an srOid that may be null.
 */
package com.norrino.consumer.webservice.combinedmatch.model

data class GetCombinedMatchDecisionsResponse(
    val combinedMatchDecisionDtoList: List<CombinedMatchDecision>,
    val srOid: Long?
)
