/*
 * Declares a tracking parameter whose key string is daysSinceLastSRCreation.
 */
package com.norrino.consumer.abtesting

object LastSRCreatedTrackParam : ABTestTrackParam(
    key = "daysSinceLastSRCreation"
)
