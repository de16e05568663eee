/*
 * Holds one future appointment with its address and the booking's time zone, and gives the
 * appointment's date as text for a list row.
 */
package com.norrino.consumer.handy.view

import com.norrino.consumer.handy.model.AppointmentDTO
import org.joda.time.DateTimeZone

data class FutureAppointmentViewObject(
    private val futureAppointment: AppointmentDTO,
    val appointmentAddress: String,
    val bookingTimeZone: DateTimeZone
) {

    fun getAppointmentDate(): String {
        return formatDate(futureAppointment)
    }

    private fun formatDate(appointment: AppointmentDTO): String {
        return HandyBookingDetailsViewObject.getDateTimeFormatted(
            appointment,
            bookingTimeZone
        )
    }
}
