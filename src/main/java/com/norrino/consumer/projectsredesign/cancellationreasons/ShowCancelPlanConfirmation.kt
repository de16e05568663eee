package com.norrino.consumer.projectsredesign.cancellationreasons

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO

/** Asks the user to confirm cancelling the whole plan of this booking. */
data class ShowCancelPlanConfirmation(
    val handyBookingDetailsDTO: HandyBookingDetailsDTO,
    val isV2Enabled: Boolean = false,
) : CancellationReasonsEvent()
