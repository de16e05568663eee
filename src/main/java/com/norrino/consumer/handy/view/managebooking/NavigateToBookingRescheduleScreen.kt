package com.norrino.consumer.handy.view.managebooking

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

/**
 * Carries the booking that the reschedule screen is opened for.
 */
class NavigateToBookingRescheduleScreen(val booking: HandyBookingDetailsViewObject) : ManageBookingEvent()
