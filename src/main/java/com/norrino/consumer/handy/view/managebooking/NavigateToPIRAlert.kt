package com.norrino.consumer.handy.view.managebooking

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

/**
 * Carries the booking for which the PIRAlert is to be shown.
 */
class NavigateToPIRAlert(val booking: HandyBookingDetailsViewObject) : ManageBookingEvent()
