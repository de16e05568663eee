package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import kotlinx.coroutines.flow.FlowCollector

// Applies the FCC light A/B test flag and initializes the fragment.
internal class FetchAbTestsMapCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val model: CombinedMatchResultsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit a Boolean; any other value throws ClassCastException here.
        val fcc = value as Boolean
        model.useFccLight = fcc
        // Sent after the flag is stored, so initialization sees the fetched value.
        model.sendEvent(CombinedMatchEvent.InitializeFragment)
        collector.emit(Unit)
    }
}
