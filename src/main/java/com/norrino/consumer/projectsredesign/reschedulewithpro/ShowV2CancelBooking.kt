/*
 * A cancel-booking state whose type defaults to oneTimeCancelBooking; as a plain class, its
 * instances compare by identity.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

class ShowV2CancelBooking(
    val handyBooking: HandyBookingDetailsViewObject,
    val cancelBookingType: RescheduleType = RescheduleType.oneTimeCancelBooking
) :
    RequestATimeState()
