package com.norrino.consumer.handy.model

/** The reasons and texts of the cancel-my-plan page. */
data class HandyRecurringBookingCancellationReasonsDTO(
    val navigationTitle: String? = null,
    val title: String? = null,
    val notice: String? = null,
    val reasons: List<ReasonDTO>? = null,
)
