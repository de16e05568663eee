package com.norrino.consumer.abtesting

/**
 * Pairs with SrOidTrackValue. The service request oid a decision is made for.
 */
object SrOidTrackParam : ABTestTrackParam(
    key = "srOid"
)
