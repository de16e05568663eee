package com.norrino.consumer.handy.model

import android.os.Parcelable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One visit of a booking. date is "EEEE, MMM d, yyyy" and startTime/endTime "h:mm a", as
 * HandyBookingDetailsDTO parses them; duration is in minutes.
 */
@Parcelize
data class AppointmentDTO(
    val externalId: String? = null,
    val date: String? = null,
    val startTime: String = "",
    val endTime: String? = null,
    val duration: Int = 0,
    val repeat: String? = null,
    val timeWindows: List<TimeWindowDTO> = emptyList(),
) : Parcelable {

    @IgnoredOnParcel
    val durationInHours: Int
        get() = duration / 60

    /** Throws when date is missing or not in the booking's date form. */
    @IgnoredOnParcel
    val dateAsLocalDate: LocalDate
        get() = LocalDate.parse(date, DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy", Locale.US))
}
