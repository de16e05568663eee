/*
 * Collector that discards every Unit it receives, for use when only a flow's side effects matter.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import kotlinx.coroutines.flow.FlowCollector

object NoOpUnitCollector: FlowCollector<Unit> {
    override suspend fun emit(value: Unit) { /* do nothing */ }
}
