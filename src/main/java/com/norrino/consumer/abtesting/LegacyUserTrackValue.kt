/*
 * Wraps a nullable Boolean tracking value, compared by value as a data class.
 */
package com.norrino.consumer.abtesting

data class LegacyUserTrackValue(
    override val value: Boolean?
) : ABTestTrackValue<Boolean?>(value)
