/*
 * Result of submitting a review: a single error state, or navigation to the confirmation screen
 * carrying the pro, the service request and two flags.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest

sealed class SubmitReviewUIState {

    object SubmitError : SubmitReviewUIState()

    data class NavigateToReviewConfirmation(
        val sp: ServiceProviderResultInterface,
        val sr: ServiceRequest,
        val fromPayPro: Boolean,
        val shouldPromptAppRating: Boolean
    ) : SubmitReviewUIState()
}
