/*
 * Cold flow that maps eligibility status resources to their values: each collect subscribes to the
 * source with a new collector that also mirrors the request status into the view model.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetIfProIsBlackListMapFlow(
    private val source: Flow<StatusResource<EligibilityResponse>>,
    private val viewModel: MarketplaceProjectDetailsViewModel
) : Flow<EligibilityResponse?> {
    override suspend fun collect(collector: FlowCollector<EligibilityResponse?>) {
        source.collect(GetIfProIsBlackListMapCollector(collector, viewModel))
    }
}
