/*
 * Adapts a Boolean flow into a Flow<Unit>. Each collection collects the source through the
 * results-list collector, which updates the view model once per incoming value.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CombinedMatchResultsViewModelUpdateResultsListMap(
    private val flow: Flow<Boolean>,
    private val viewModel: CombinedMatchResultsViewModel,
    private val sortedResults: List<CombinedMatchPro>
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(CombinedMatchResultsViewModelUpdateResultsListMapCollector(collector, viewModel, sortedResults))
    }
}
