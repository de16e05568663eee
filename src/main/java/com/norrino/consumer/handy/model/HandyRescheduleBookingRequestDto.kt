/*
 * Holds reschedule request data; only externalTransId is reassignable, and rescheduleAll defaults
 * to false.
 */
package com.norrino.consumer.handy.model

data class HandyRescheduleBookingRequestDto(
    val newDate: String,
    val srOid: Long,
    val bookingTimeZone: String,
    var externalTransId: String,
    val rescheduleAll: Boolean = false
)
