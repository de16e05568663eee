/*
 * One booking fixture with every part filled is sent through a Parcel and read back, and the
 * copy's derived values are checked. The fixture's time zone also sets how a pro's reschedule
 * times are read. The fixture serves as the plan behind a recurring visit mapped into booking
 * details. A separate test covers how RescheduleType turns an ordinal back into a value.
 */
package com.norrino.consumer.handy.model

import android.os.Parcel
import com.norrino.consumer.projectsredesign.model.ProgressState
import com.norrino.consumer.projectsredesign.model.RescheduleStatus
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandyBookingDetailsDTOTest {

    /**
     * Fields are chosen to force choices: cancelled and postAppointment are both true, repeat is
     * set, duration 150 is expected to give 2 whole hours, and the only line item is the trust and
     * support fee.
     */
    private val booking = HandyBookingDetailsDTO(
        appointments = listOf(
            AppointmentDTO(
                externalId = "appt-1",
                date = "Tuesday, Mar 3, 2026",
                startTime = "9:00 AM",
                duration = 150,
                repeat = "every 2 weeks",
                timeWindows = listOf(TimeWindowDTO("09:00 AM", "11:00 AM"))
            )
        ),
        bookingId = "b-1",
        externalBookingId = "ext-1",
        bookingTimeZone = "America/Denver",
        invoice = InvoiceDTO("$120.00", "Billed", listOf(LineItemDTO("Trust & Support Fee", "$5.00"))),
        serviceProvider = HandyProviderDTO(id = 7, externalId = "pro-7", customerPreference = Preference.FAVORITE),
        projectTracking = HandyProjectTrackerDTO(ProgressState.BOOKED, listOf(ProgressState.BOOKED, ProgressState.DONE), 0),
        cancelled = true,
        postAppointment = true,
        srOid = 42L,
        rescheduleRequest = RescheduleRequest(5, RescheduleStatus.PROPOSED_BY_CONSUMER_APP),
        bookingRescheduleRequest = BookingRescheduleRequest(6, "pro", "2026-03-05 10:00:00", "2026-03-04 18:30:00"),
        customerActions = listOf(FeatureDto(FeatureDto.UNASSIGN_PRO, enabled = true))
    )

    @Test
    fun aBookingSurvivesAParcelAndReadsItsParts() {
        // Parcel.obtain takes a parcel from Android's pool, and recycle returns it once the copy
        // is read.
        val parcel = Parcel.obtain()
        booking.writeToParcel(parcel, 0)
        // Writing leaves the position at the end, so it is reset to 0 or createFromParcel would
        // read nothing.
        parcel.setDataPosition(0)
        val copy = HandyBookingDetailsDTO.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        // Compared with equals, so every nested DTO has to come back from the parcel equal, not
        // only the top-level fields.
        assertEquals(booking, copy)
        // Cancellation wins over completion; a repeat makes it a recurring booking.
        assertEquals(BookingStatus.CANCELLED.name, copy.status)
        assertEquals("recurring", copy.bookingTypeEvent())
        assertTrue(copy.unassignProEnabled)
        assertEquals(2, copy.firstAppointment?.durationInHours)
        assertEquals(java.time.LocalDate.of(2026, 3, 3), copy.firstAppointment?.dateAsLocalDate)
        assertTrue(copy.invoice!!.lineItems!!.single().isTrustAndSupportFee)
    }

    @Test
    fun aProRescheduleRequestReadsItsTimesInTheBookingsZone() {
        val request = booking.bookingRescheduleRequest!!
        assertTrue(request.isProRescheduleRequest)
        val zone = DateTimeZone.forID("America/Denver")
        // The request's "2026-03-05 10:00:00" is taken as wall time in the booking's
        // America/Denver zone, so the expected Date is built in that zone and compared as an
        // instant.
        assertEquals(DateTime(2026, 3, 5, 10, 0, zone).toDate(), request.newStartDate(booking))

        // The expiry "2026-03-04 18:30:00" comes back split into a day text and a time text; the
        // third component is not checked.
        val (date, time, _) = request.expiration(booking)!!
        assertEquals("Wednesday, Mar 4", date)
        assertEquals("6:30 PM", time)
        // A consumer's request is no pro request, and a missing expiry gives no expiration.
        val consumerRequest = BookingRescheduleRequest(id = 1, requestedBy = "consumer")
        assertFalse(consumerRequest.isProRescheduleRequest)
        assertNull(consumerRequest.expiration(booking))
    }

    @Test
    fun anUpcomingVisitOfAPlanBecomesTheBookingsOnlyAppointment() {
        // A plain local timestamp, expected back as the date text "Tuesday, Mar 17, 2026" and the
        // time text "2:30 PM".
        val visit = RecurringBookingDto(externalId = "ext-2", dateStart = "2026-03-17T14:30:00", duration = 90)
        val details = visit.mapToHandyBookingDetails(booking)

        assertEquals("ext-2", details.externalBookingId)
        val appointment = details.appointments!!.single()
        assertEquals("Tuesday, Mar 17, 2026", appointment.date)
        assertEquals("2:30 PM", appointment.startTime)
        assertEquals(90, appointment.duration)
        // The plan's repeat and time windows carry over to the visit.
        assertEquals("every 2 weeks", appointment.repeat)
        // The visit carries no request id of its own, so 42 comes from the plan booking passed in.
        assertEquals(42L, details.srOid)
    }

    @Test
    fun anUnknownRescheduleTypeOrdinalFallsBackToReschedule() {
        assertEquals(RescheduleType.cancel, RescheduleType.fromOrdinal(RescheduleType.cancel.ordinal))
        // The ordinal 99 matches no value, and the expected result is reschedule rather than an
        // exception.
        assertEquals(RescheduleType.reschedule, RescheduleType.fromOrdinal(99))
    }
}
