package com.norrino.consumer.ic.model

/** The answer to a decision switch; callers only wait for it to end. */
class PotentialSRSelectDecisionResponse
