/*
 * Takes each Boolean from a source flow, rebuilds the result rows from the view model's combined
 * results, sends them in an UpdateResultsList event, then emits one Unit downstream.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import kotlinx.coroutines.flow.FlowCollector

class StartBookingCollector<T> (
    private val downstream: FlowCollector<Unit>,
    private val viewModel: CombinedMatchResultsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val showPastBookings = value as Boolean
        // The third argument is true only for the first result, so three results get true, false,
        // false.
        val pros = viewModel.combinedResults.mapIndexed { index, it ->
            with(viewModel) { it.toViewObject(showPastBookings, isCombinedResultsRedesignEnabled(), index == 0) }
        }
        viewModel.sendEvent(CombinedMatchEvent.UpdateResultsList(pros, viewModel.showServicesDirect))
        downstream.emit(Unit)
    }

}
