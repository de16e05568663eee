/*
 * Holds a Handy rating review that may be null.
 */
package com.norrino.consumer.fixedpricepath.model

data class RatingWrapper(
        val ratingReviewDto: HandyRatingReviewDto?
)
