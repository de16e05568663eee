package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO

/** Opens the rating sheet for the booking with these texts. */
data class RateTipReviewEvent(
    val booking: HandyBookingDetailsDTO,
    val presentation: RateAndTipPresentation,
) : RateTipEvents()
