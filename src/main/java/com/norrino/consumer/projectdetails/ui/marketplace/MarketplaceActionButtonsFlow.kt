/*
 * Turns a stream of AsyncState values into ActionButtonsState values by wrapping each downstream
 * collector in a MarketplaceActionButtonsFlowCollector, which reads settings through the given
 * view model.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.projectdetails.ui.ActionButtonsState
import com.norrino.consumer.projectdetails.ui.AsyncState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketplaceActionButtonsFlow(
    private val flow: Flow<AsyncState<*>>,
    private val viewModel: MarketplaceProjectDetailsViewModel
) : Flow<ActionButtonsState> {
    /**
     * Each collect call builds a fresh mapping collector and collects the upstream flow again, so
     * every subscriber drives its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<ActionButtonsState>) {
        flow.collect(
            MarketplaceActionButtonsFlowCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
