package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

/**
 * What the reschedule screen shows, as the tracker logs it with each event.
 */
data class ReschedulePage(
    val type: RescheduleType,
    val rescheduleAll: Boolean,
    val handy: HandyBookingDetailsViewObject,
    val hasFee: Boolean,
)
