/*
 * Wraps a nullable Int tracking value; data class gives value-based equality.
 */
package com.norrino.consumer.abtesting

data class LastSRCreatedTrackValue(
    override val value: Int?
) : ABTestTrackValue<Int?>(value)
