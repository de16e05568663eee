package com.obridex.androidmessaging.v2.core.data.external

/**
 * numberOfReview is null when the source gives only an average.
 */
data class RatingDto(
    val averageRating: Double,
    val numberOfReview: Int?,
)
