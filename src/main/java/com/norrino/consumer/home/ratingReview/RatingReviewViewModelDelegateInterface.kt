/*
 * Declares the single operation, checkRatingReviewProject, that a rating review delegate must
 * provide.
 */
package com.norrino.consumer.home.ratingReview

/**
 * Interface for RatingReviewViewModelDelegate
 */
interface RatingReviewViewModelDelegateInterface {
    fun checkRatingReviewProject()
}
