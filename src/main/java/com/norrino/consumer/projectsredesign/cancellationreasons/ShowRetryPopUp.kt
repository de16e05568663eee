package com.norrino.consumer.projectsredesign.cancellationreasons

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType

/** Loading the reasons failed; offers to load them again for this booking and type. */
data class ShowRetryPopUp(
    val handyBookingDetailsDTO: HandyBookingDetailsDTO,
    val cancelBookingType: RescheduleType,
) : CancellationReasonsEvent()
