package com.norrino.consumer.handy.model

/** A booking's state as HandyBookingDetailsDTO.status names it. */
enum class BookingStatus {
    UPCOMING,
    DONE,
    CANCELLED
}
