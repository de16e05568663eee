package com.norrino.consumer.myprojects.view.v3

/** One matched pro row of a marketplace project card. */
data class ProAdapterItem(
    val proName: String?,
    val averageRating: Float?,
    val averageRatingText: String,
    val numberOfReviews: String,
    val instantBookingMessage: String,
    val isIbPro: Boolean
)
