package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyRateRequestDTO
import com.norrino.consumer.projectsredesign.PBEntryPoint

/** A rating and tip that went through: what was sent, for which booking, from where. */
data class RateTipReviewCompletedEvent(
    val booking: HandyBookingDetailsDTO,
    val requestPayload: HandyRateRequestDTO,
    val amount: RatingAndTipAmount,
    val source: PBEntryPoint,
    val dedicatedProEvent: DedicatedProEvent,
)
