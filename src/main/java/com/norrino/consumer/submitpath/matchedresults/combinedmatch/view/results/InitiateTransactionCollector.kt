/*
 * Turns each transaction status from a source flow into a screen event on the view model, then
 * emits one Unit downstream.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success

import kotlinx.coroutines.flow.FlowCollector

class InitiateTransactionCollector<T> (
    private val downstream: FlowCollector<Unit>,
    private val viewModel: CombinedMatchResultsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val statusResult = value as StatusResource<*>
        when(statusResult) {
            is Success<*> -> {
                // The service request is read from the project manager when the success arrives,
                // so it reflects the project as it is at that point.
                val request: ServiceRequest = viewModel.newProjectManager.project.serviceRequest
                viewModel.sendEvent(CombinedMatchEvent.GoToBookNowEstimate(request, viewModel.prosAreAvailableForSR()))
            }
            is Fail<*> -> {
                viewModel.sendEvent(CombinedMatchEvent.ShowNetworkError(
                    t = statusResult.error,
                    messageResId = R.string.view_price,
                    onRetry = { viewModel.initiateTransaction() },
                    onCancel = null
                ))

            }
            else -> Unit
        }
        // This runs for every status, including the ones that send no event.
        downstream.emit(Unit)
    }
}
