package com.norrino.consumer.handy.model

/**
 * Rates the pro of a finished booking and tips them (tipsAmount in cents, 0 for no tip).
 */
data class HandyRateRequestDTO(
    val source: String = "android",
    val externalBookingId: String,
    val externalProId: String,
    val stars: Int,
    val tipsAmount: Int,
    val leadId: Long? = null,
)
