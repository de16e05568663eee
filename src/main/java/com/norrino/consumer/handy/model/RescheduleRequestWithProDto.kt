package com.norrino.consumer.handy.model

/**
 * Asks the booking's own pro for a new time, "yyyy-MM-dd HH:mm:ss" in the booking's zone.
 */
data class RescheduleRequestWithProDto(
    val newRequestTime: String
)
