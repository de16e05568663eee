/*
 * Navigation event to reschedule a booking, carrying the RescheduleType that applies.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

class NavigateToRescheduleTime(
    val handy: HandyBookingDetailsViewObject,
    val type: RescheduleType
) : RescheduleNavigation()
