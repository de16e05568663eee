package com.norrino.consumer.abtesting

/**
 * Pairs with SrIdTrackValue. The service request id a decision is made for.
 */
object SrIdTrackParam : ABTestTrackParam(
    key = "srId"
)
