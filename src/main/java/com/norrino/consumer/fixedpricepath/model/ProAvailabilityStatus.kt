package com.norrino.consumer.fixedpricepath.model

import com.norrino.consumer.entity.ProAvailability

/** The pro's bookable times, as derived from the invoice status. */
sealed class ProAvailabilityStatus {
    object NotLoaded : ProAvailabilityStatus()
    object Loading : ProAvailabilityStatus()
    data class Loaded(val proAvailability: ProAvailability) : ProAvailabilityStatus()
    data class Error(val error: Throwable) : ProAvailabilityStatus()
}
