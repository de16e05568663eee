package com.norrino.consumer.handy.view.managebooking

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

/**
 * Carries the booking that the unassign-pro screen is opened for.
 */
class NavigateToUnassignProScreen(val booking: HandyBookingDetailsViewObject) : ManageBookingEvent()
