package com.norrino.consumer.handy.model

import android.os.Parcelable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * A reschedule request on the booking. A pro-initiated one (requestedBy "pro") proposes
 * newStartDateTime and lapses at expiresAt; both are "yyyy-MM-dd HH:mm:ss" in the booking's zone.
 */
@Parcelize
data class BookingRescheduleRequest(
    val id: Int = 0,
    val requestedBy: String? = null,
    val newStartDateTime: String? = null,
    val expiresAt: String? = null,
    val reasonMessage: String? = null,
) : Parcelable {

    @IgnoredOnParcel
    val isProRescheduleRequest: Boolean
        get() = requestedBy.equals(REQUESTED_BY_PRO, ignoreCase = true)

    fun newStartDate(booking: HandyBookingDetailsDTO?): Date? = parse(newStartDateTime, booking)

    /**
     * The expiry as (date text, time text, time left from now); null when it is missing or
     * unreadable.
     */
    fun expiration(booking: HandyBookingDetailsDTO): Triple<String, String, Minutes>? {
        val expires = parse(expiresAt, booking) ?: return null
        val zone = booking.bookingTimeZoneInstance().toTimeZone()
        val date = SimpleDateFormat("EEEE, MMM d", Locale.US).apply { timeZone = zone }.format(expires)
        val time = SimpleDateFormat("h:mm a", Locale.US).apply { timeZone = zone }.format(expires)
        return Triple(date, time, Minutes.minutesBetween(DateTime(), DateTime(expires)))
    }

    private fun parse(text: String?, booking: HandyBookingDetailsDTO?): Date? {
        text ?: return null
        return try {
            SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).apply {
                booking?.let { timeZone = it.bookingTimeZoneInstance().toTimeZone() }
            }.parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    companion object {
        const val REQUESTED_BY_PRO = "pro"
        private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}
