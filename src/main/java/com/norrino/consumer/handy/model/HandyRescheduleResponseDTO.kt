package com.norrino.consumer.handy.model

/**
 * The answer to a reschedule: success, the server's message when it refused, and the booking
 * as it now stands.
 */
data class HandyRescheduleResponseDTO(
    val success: Boolean = false,
    val message: String? = null,
    val booking: HandyBookingDetailsDTO? = null
)
