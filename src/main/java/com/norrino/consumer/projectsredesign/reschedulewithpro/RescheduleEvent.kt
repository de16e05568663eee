/*
 * Bundles the reschedule options, an optional cancel choice, the booking details and a fee flag
 * into one navigation value.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

data class RescheduleEvent(
    val withPro: RescheduleWithPro,
    val rescheduleTime: RescheduleTimeFindAPro?,
    val cancel: CancelBooking? = null,
    val handy: HandyBookingDetailsViewObject,
    val hasFee: Boolean,
) : RescheduleNavigation()
