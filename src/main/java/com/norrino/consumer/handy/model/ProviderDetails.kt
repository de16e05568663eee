package com.norrino.consumer.handy.model

/** The pro who worked on a booking waiting for a rating. */
data class ProviderDetails(
    val externalId: String? = null,
    val name: String? = null,
    val profilePhotoUrl: String? = null,
)
