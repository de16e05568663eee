package com.norrino.consumer.messaging.v2.data.api

import java.util.Date

/**
 * A book-now pro of the inbox: only spId is always there.
 */
data class BookNowProDto(
    val spId: String,
    val phoneNumber: String?,
    val rating: RatingDto?,
    val booking: BookingDto?,
) {
    data class RatingDto(val lifeTimeRating: Float)

    data class BookingDto(
        val srOid: Long,
        val taskId: Long,
        val taskName: String,
        val appointmentStartDateTime: Date?,
        val appointmentEndDateTime: Date?
    )
}
