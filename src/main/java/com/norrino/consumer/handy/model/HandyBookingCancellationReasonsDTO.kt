package com.norrino.consumer.handy.model

/**
 * The pre-cancel answer for a booking: the reasons to choose from, the banner notice, and whether
 * cancelling now costs a fee (feeText says how much).
 */
data class HandyBookingCancellationReasonsDTO(
    val success: Boolean = false,
    val notice: String? = null,
    val cancellationInfo: CancellationInfoDTO? = null,
    val hasCancellationFee: Boolean? = null,
    val feeText: String? = null,
)
