package com.norrino.consumer.ic.model

/** The answer to a decision switch: the request's match type after the switch. */
class PotentialSRSelectDecisionResponse(val srMatchTypeId: Long? = null)
