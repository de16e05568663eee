/*
 * Adapts an upstream flow into a Flow<Unit>. Collecting it collects the upstream with a
 * FetchAbTestsMapCollector that wraps the downstream collector and the model.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchAbTestsFlow(
    private val flow: Flow<Any?>,
    private val model: CombinedMatchResultsViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(FetchAbTestsMapCollector(collector, model))
    }
}
