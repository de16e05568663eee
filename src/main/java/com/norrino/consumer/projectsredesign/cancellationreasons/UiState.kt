package com.norrino.consumer.projectsredesign.cancellationreasons

import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType

/**
 * What the cancellation-reasons screens show: the title, the cancel button's text and whether a
 * plan or a booking is being cancelled.
 */
data class UiState(
    val cancelBookingText: String,
    val cancelBookingsButtonText: String,
    val rescheduleType: RescheduleType,
)
