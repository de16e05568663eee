package com.norrino.consumer.handy.model

/** Cancels a recurring plan with the chosen reason. */
data class HandyRecurringBookingCancellationRequestDTO(
    val cancellationReasonId: String?,
    val cilentMessages: List<String>,
)
