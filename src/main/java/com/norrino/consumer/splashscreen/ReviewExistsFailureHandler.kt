/*
 * Error callback for the review-existence check. It logs the throwable and still emits
 * LaunchNewReviewActivity with the current global destination and the request and pro given at
 * construction.
 */
package com.norrino.consumer.splashscreen

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.myprojects.DeepLinkDestination
import com.norrino.consumer.utility.emitAsync
import timber.log.Timber

/**
 * Handler class for when API call to check for existence of review is unsuccessful
 */
class ReviewExistsFailureHandler(
    private val viewModel: DataLoadingViewModel,
    private val serviceRequest: ServiceRequest?,
    private val matchedPro: ServiceProviderResultInterface?
) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        // Both constructor values must be non-null here, or the !! assertions throw.
        viewModel._events.emitAsync(
            DataLoadingEvent.LaunchNewReviewActivity(
                DeepLinkDestination.destination,
                serviceRequest!!,
                matchedPro!!
            )
        )
    }
}
