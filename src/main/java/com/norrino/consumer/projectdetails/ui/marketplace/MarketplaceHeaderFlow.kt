/*
 * Turns AsyncState values into HeaderUiState values, wrapping each downstream collector in a new
 * MarketplaceHeaderFlowCollector on every collect.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.projectdetails.ui.AsyncState
import com.norrino.consumer.projectdetails.ui.components.header.HeaderUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketplaceHeaderFlow(
    private val flow: Flow<AsyncState<*>>
) : Flow<HeaderUiState> {
    override suspend fun collect(collector: FlowCollector<HeaderUiState>) {
        flow.collect(MarketplaceHeaderFlowCollector(collector = collector))
    }
}
