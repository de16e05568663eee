/*
 * Emits ShowLoading(false) on the view model's events to hide loading.
 */
package com.norrino.consumer.projectsredesign.rateandtip

class ShowLoadingOff(private val viewModel: RateTipReviewViewModel) {
    suspend operator fun invoke() {
        viewModel._events.emit(ShowLoading(false))
    }
}
