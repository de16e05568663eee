/*
 * Bundles a ProAvailabilityStatus with a nullable applyDateToAll flag so both travel together.
 */
package com.norrino.consumer.fixedpricepath.model

data class ProAvailabilityStatusApplyDateToAllWrapper(
    val proAvailabilityStatus: ProAvailabilityStatus,
    val applyDateToAll: Boolean?
)
