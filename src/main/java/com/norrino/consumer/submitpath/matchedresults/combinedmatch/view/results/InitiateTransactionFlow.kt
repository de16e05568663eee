/*
 * Adapts a flow of status resources into a Unit flow: each collect subscribes to the source and
 * hands every status to an InitiateTransactionCollector for the given view model.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitiateTransactionFlow(
    private val source: Flow<StatusResource<Any>>,
    private val viewModel: CombinedMatchResultsViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(InitiateTransactionCollector(
            downstream = collector,
            viewModel = viewModel
        ))
    }
}
