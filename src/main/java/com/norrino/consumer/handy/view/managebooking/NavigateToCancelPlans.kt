package com.norrino.consumer.handy.view.managebooking

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

/**
 * Carries the booking whose plans the cancel-plans screen is opened for.
 */
class NavigateToCancelPlans(val booking: HandyBookingDetailsViewObject) : ManageBookingEvent()
