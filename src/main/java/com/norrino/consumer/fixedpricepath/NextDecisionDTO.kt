package com.norrino.consumer.fixedpricepath

import com.norrino.consumer.webservice.bestmatch.result.decision.BestMatchDecisionDto

/** The backend's choice of how the request goes on (`/nextdecision`): its decision id names a MatchingExperienceType. */
data class NextDecisionDTO(
    val bestMatchDecisionDto: BestMatchDecisionDto
)
