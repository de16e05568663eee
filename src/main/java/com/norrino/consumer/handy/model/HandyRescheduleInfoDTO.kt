package com.norrino.consumer.handy.model

/**
 * The pre-reschedule check of a booking: an error flag with its message, the fee notice to show
 * when moving the booking costs something, and the appointment date as shown to the user.
 */
data class HandyRescheduleInfoDTO(
    val error: Boolean = false,
    val message: String? = null,
    val notice: String? = null,
    val displayAppointmentDate: String? = null
)
