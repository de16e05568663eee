/*
 * Request-a-time state holding the booking, the header text, whether a fee applies, and the cancel
 * flag with its message.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

data class RequestARescheduleHeader(
    val handyBooking: HandyBookingDetailsViewObject,
    val header: String,
    val fee: Boolean,
    val cancelEnabled: Boolean,
    val cancelMessage: String
) : RequestATimeState()
