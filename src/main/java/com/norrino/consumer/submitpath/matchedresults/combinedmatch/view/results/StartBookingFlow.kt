/*
 * Adapts a Boolean flow into a Unit flow by collecting the source through a new
 * StartBookingCollector on every collect call, using the given view model.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartBookingFlow (
    private val source: Flow<Boolean>,
    private val viewModel: CombinedMatchResultsViewModel
): Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(StartBookingCollector(
            downstream = collector,
            viewModel = viewModel
        ))
    }

}
