package com.norrino.consumer.handy.view.managebooking

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

/**
 * Carries the booking that the cancel screen is opened for.
 */
class NavigateToBookingCancelScreen(val booking: HandyBookingDetailsViewObject) : ManageBookingEvent()
