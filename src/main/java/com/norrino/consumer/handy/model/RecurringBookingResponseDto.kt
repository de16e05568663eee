package com.norrino.consumer.handy.model

/** The upcoming visits of a recurring plan. */
data class RecurringBookingResponseDto(
    val bookings: List<RecurringBookingDto> = emptyList(),
)
