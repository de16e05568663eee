package com.norrino.consumer.handy.model

/**
 * Moves a booking to a new time with any available pro. The time is "yyyy-MM-dd HH:mm:ss" in
 * availabilityTimeZone.
 */
data class HandyRescheduleBookingWithAnyoneRequestDto(
    val newAppointmentRequestDateTime: String,
    val serviceOId: Long,
    val availabilityTimeZone: String,
    val oldAppointmentExternalId: String,
    val rescheduleAll: Boolean = false
)
