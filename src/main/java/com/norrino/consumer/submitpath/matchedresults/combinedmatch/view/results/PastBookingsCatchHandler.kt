package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import kotlinx.coroutines.flow.FlowCollector

// On a failed lookup, treats it as no past booking and loads the results.
private class PastBookingsCatchHandler(
    private val model: CombinedMatchResultsViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, e: Throwable) {
        // A failed lookup counts as no past booking, so results still load.
        model.pastBookingExists = false
        model.fetchResults()
    }
}
