package com.norrino.consumer.handy.view.managebooking

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

/**
 * Carries the booking that the pause-plan screen is opened for.
 */
class NavigateToPausePlanScreen(val booking: HandyBookingDetailsViewObject) : ManageBookingEvent()
