/*
 * Tracking value holding a booking id, which may be null.
 */
package com.norrino.consumer.abtesting

data class BookingIdTrackValue(
    override val value: String?
) : ABTestTrackValue<String?>(value)
