package com.norrino.consumer.handy.model

import android.os.Parcelable
import com.norrino.consumer.extensions.toDateTimeFormatLong
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * One upcoming visit of a recurring plan: its booking id, its start (date and time, as
 * toDateTimeFormatLong reads it) and its length in minutes.
 */
@Parcelize
data class RecurringBookingDto(
    val externalId: String? = null,
    val dateStart: String = "",
    val duration: Int = 0,
) : Parcelable {

    /**
     * The plan's booking details as they apply to this visit: its id, and one appointment at its
     * start time (wall-clock, as dateStart gives it), in the forms HandyBookingDetailsDTO reads.
     */
    fun mapToHandyBookingDetails(details: HandyBookingDetailsDTO?): HandyBookingDetailsDTO {
        val plan = details ?: HandyBookingDetailsDTO(srOid = 0L)
        val start = dateStart.toDateTimeFormatLong()
        val appointment = plan.firstAppointment ?: AppointmentDTO()
        return plan.copy(
            externalBookingId = externalId,
            appointments = listOf(
                appointment.copy(
                    externalId = externalId,
                    date = start?.let { SimpleDateFormat("EEEE, MMM d, yyyy", Locale.US).format(it) },
                    startTime = start?.let { SimpleDateFormat("h:mm a", Locale.US).format(it) } ?: "",
                    duration = duration,
                )
            )
        )
    }
}
