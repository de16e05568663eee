package com.norrino.consumer.handy.model

/**
 * Cancels one visit. cancellationReasonUserInput is the user's own words, sent only for reasons
 * that ask for them.
 */
data class HandyBookingCancellationRequestDTO(
    val cancellationReasonExternalId: String,
    val appointmentExternalId: String,
    val srOid: Long,
    val cancellationReasonUserInput: String? = null,
    val source: String? = null,
)
