/*
 * Wraps a downstream collector of eligibility responses: each status resource first updates the
 * view model's apiLoadingState, then its unwrapped value is forwarded.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.projectdetails.ui.LoadingState
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.myprojects.repository.EligibilityResponse

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class GetIfProIsBlackListMapCollector<T>(
    private val collector: FlowCollector<EligibilityResponse?>,
    private val viewModel: MarketplaceProjectDetailsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: items must be StatusResource instances, or a ClassCastException is
        // thrown here.
        val resource = value as StatusResource<EligibilityResponse>
        // Mirror the request status into the view model's loading state
        if (resource is Fail || resource is Success<EligibilityResponse>) {
            viewModel.apiLoadingState.update { LoadingState.Success }
        } else if (resource is Loading) {
            viewModel.apiLoadingState.update { LoadingState.Loading }
        }
        // The loading state is set before emitting, so downstream already sees it updated;
        // resource kinds other than Fail, Success or Loading leave it unchanged.
        collector.emit(resource())
    }
}
