package com.norrino.consumer.abtesting

/**
 * Pairs with BookingIdTrackValue. The booking a decision is made for.
 */
object BookingIdTrackParam : ABTestTrackParam(
    key = "bookingId"
)
