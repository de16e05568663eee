package com.norrino.consumer.ratingandreviewv2.model

/** The fields of a draft review filled in after it was started. */
data class UpdateAdditionalFieldsRequest(
    val dateOfService: String?,
    val ratings: List<Ratings>,
    val costOfService: Float?,
    val postalCode: String?,
)
