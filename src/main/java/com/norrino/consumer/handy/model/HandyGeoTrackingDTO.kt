package com.norrino.consumer.handy.model

/**
 * Where the booking's address is and, once the pro shares it, where the pro was last seen
 * (timestamp of that fix).
 */
data class HandyGeoTrackingDTO(
    val booking: Location,
    val provider: ProviderLocation? = null,
) {
    data class Location(val latitude: Double, val longitude: Double)

    data class ProviderLocation(val latitude: Double, val longitude: Double, val timestamp: String? = null)
}
