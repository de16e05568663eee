/*
 * Pairs a list of reviews with a flag recording whether the call that fetched them succeeded.
 */
package com.norrino.consumer.myprojects.model

import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse

/**
 * Omitting apiSuccessful yields true.
 */
data class ReviewsResponseStatusWrapperDTO(
    val reviews: List<MyReviewsResponse>,
    val apiSuccessful: Boolean = true
)
