/*
 * Emits ShowLoading(true) on the view model's events to show loading.
 */
package com.norrino.consumer.projectsredesign.rateandtip

class ShowLoadingOn(private val viewModel: RateTipReviewViewModel) {
    suspend operator fun invoke() {
        viewModel._events.emit(ShowLoading(true))
    }
}
