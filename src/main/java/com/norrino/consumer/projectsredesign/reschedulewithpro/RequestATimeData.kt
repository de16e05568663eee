/*
 * Bundles the pro's availability, the booking details, the appointment start time and the
 * showRescheduleAll flag into one RequestATimeState value.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import org.joda.time.DateTime

data class RequestATimeData(
    val proAvailability: ProAvailability,
    val handyBooking: HandyBookingDetailsViewObject,
    val appointmentStartTime: DateTime,
    val showRescheduleAll: Boolean
) : RequestATimeState()
