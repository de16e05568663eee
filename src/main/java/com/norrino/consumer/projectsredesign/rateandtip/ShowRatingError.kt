/*
 * Emits GenericRateAndTippingError on the view model's events, without any tracking call.
 */
package com.norrino.consumer.projectsredesign.rateandtip

class ShowRatingError(private val viewModel: RateTipReviewViewModel) {
    suspend operator fun invoke() {
        viewModel._events.emit(GenericRateAndTippingError)
    }
}
