/*
 * Tracking value holding a nullable Long sr id; data-class equality compares it.
 */
package com.norrino.consumer.abtesting

data class SrIdTrackValue(
    override val value: Long?
) : ABTestTrackValue<Long?>(value)
