package com.norrino.consumer.handy.model

/**
 * The consumer's latest finished booking that is still waiting for a rating, with the pros who
 * worked on it.
 */
data class HandyPreRateInfoDTO(
    val booking: PreRateBooking,
) {
    data class PreRateBooking(
        val externalId: String,
        val providers: List<Provider> = emptyList(),
        val service: PreRateService = PreRateService(),
    )

    /** The booked service; its name is shown as the task to rate. */
    data class PreRateService(
        val name: String = "",
    )
}
