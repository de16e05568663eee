/*
 * Reloads project details: fetches remaining accepts on the IO dispatcher while carousel
 * eligibility loads in a separate child coroutine, then collects the repository's pros refresh
 * flow. Each emitted result becomes the full load result; a Success updates payment requests and a
 * Fail also emits a network error with retry and a way back to projects.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import com.norrino.consumer.R
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Reloads the remaining accepts and the pros of the service request, checking carousel
 * eligibility alongside.
 */
internal suspend fun CoroutineScope.loadRefreshPros(viewModel: CombinedMatchProjectDetailsViewModel, showLoading: Boolean) {
    // With showLoading false, the previous result stays shown until the flow's first result
    // replaces it.
    if (showLoading) {
        viewModel.fullLoadResult.value = Loading()
    }
    viewModel.pendingRequestSpIds.value = emptySet()

    val acceptsCall = async(viewModel.dispatcherProvider.io) {
        viewModel.combinedMatchProjectDetailsRepository.getRemainingAccepts(viewModel.serviceRequest.serviceOId)
    }
    launch {
        viewModel.loadCarouselEligibility()
    }
    // Suspends until accepts arrive; getOrThrow lets a failed fetch end this before the pros
    // refresh starts.
    viewModel.remainingAccepts.value = acceptsCall.await().getOrThrow()
    viewModel.combinedMatchProjectDetailsRepository.refreshProsForSr(viewModel.serviceRequest.serviceOId)
        .collect { result ->
            if (result is Success) {
                viewModel.paymentRequests = result().paymentStatuses
            } else if (result is Fail) {
                Timber.e(result.error)
                viewModel._events.emit(ProjectDetailsEvent.ShowNetworkError(
                    result.error,
                    R.string.combined_match_project_details_load_error,
                    { viewModel.refreshPros() },
                    { viewModel._events.emit(ProjectDetailsEvent.GoToProjects) }
                ))
            }
            viewModel.fullLoadResult.value = result
        }
}
