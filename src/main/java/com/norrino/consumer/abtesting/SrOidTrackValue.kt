/*
 * Tracking value holding a nullable Long sr oid; data-class equality compares it.
 */
package com.norrino.consumer.abtesting

data class SrOidTrackValue(
    override val value: Long?
) : ABTestTrackValue<Long?>(value)
