package com.norrino.consumer.projectsredesign.cancellationreasons

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO

/** The plan of this booking was cancelled. */
data class ShowCancelPlanSuccess(
    val handyBookingDetailsDTO: HandyBookingDetailsDTO,
    val isV2Enabled: Boolean = false,
) : CancellationReasonsEvent()
