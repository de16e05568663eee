/*
 * RequestATimeState subclass that pairs a booking-details view object with an appointment Date
 * range and a RescheduleType; equality compares all three.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import java.util.Date

data class RequestATimeSaved(
    val handy: HandyBookingDetailsViewObject,
    val appointment: ClosedRange<Date>,
    val type: RescheduleType,
) : RequestATimeState()
