package com.norrino.consumer.handy.view.managebooking

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType

/**
 * Carries the booking and the RescheduleType the nested cancellation screen is opened with, passed
 * on as cancelBookingType.
 */
class NavigateToNestedCancellationScreen(
    val booking: HandyBookingDetailsViewObject,
    val cancelBookingType: RescheduleType,
) : ManageBookingEvent()
