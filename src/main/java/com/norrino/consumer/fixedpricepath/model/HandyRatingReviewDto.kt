/*
 * Holds nullable task rating data, and the review count is kept as a string.
 */
package com.norrino.consumer.fixedpricepath.model

data class HandyRatingReviewDto(
    val taskOid: Long?,
    val rating: Float?,
    val numberOfReviews: String?
)
