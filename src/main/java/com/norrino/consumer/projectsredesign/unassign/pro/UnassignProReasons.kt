/*
 * Event that pairs the booking details with the list of unassign reasons delivered alongside them.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.UnassignProReasonDTO

data class UnassignProReasons(
    val details: HandyBookingDetailsDTO,
    val reasons: List<UnassignProReasonDTO>
) : UnassignProEvent()
