package com.norrino.consumer.handy.view.managebooking

/**
 * Carries no data, so a single object serves every request to close the activity.
 */
object NavigateToActivityClose : ManageBookingEvent()
