package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

/**
 * Opens the legacy cancellation-reasons screen for the booking.
 */
class ShowCancelBooking(val handyBooking: HandyBookingDetailsViewObject) : RequestATimeState()
