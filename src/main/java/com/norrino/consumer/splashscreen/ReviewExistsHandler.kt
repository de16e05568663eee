/*
 * Success callback for the review-existence check: opens the new-review screen when no review
 * exists, and otherwise starts the rating activity for the existing review.
 */
package com.norrino.consumer.splashscreen

import com.norrino.consumer.myprojects.DeepLinkDestination
import com.norrino.consumer.ratingandreview.model.ReviewExists
import com.norrino.consumer.utility.emitAsync

/**
 * Handler class for when API call to check for existence of review is successful
 */
class ReviewExistsHandler(private val viewModel: DataLoadingViewModel) :
    (Map<Long, ReviewExists>) -> Unit {

    override fun invoke(reviewExists: Map<Long, ReviewExists>) {
        // Only the first map entry is checked. An empty map counts as "no review", which opens the
        // new-review screen.
        val doesReviewExist = reviewExists.values.firstOrNull()?.isExists ?: false
        if (!doesReviewExist) {
            viewModel._events.emitAsync(
                DataLoadingEvent.LaunchNewReviewActivity(
                    DeepLinkDestination.destination,
                    viewModel.serviceRequest!!,
                    viewModel.matchedPro!!
                )
            )
        } else {
            viewModel.startRatingActivityForExistingReview()
        }
    }
}
