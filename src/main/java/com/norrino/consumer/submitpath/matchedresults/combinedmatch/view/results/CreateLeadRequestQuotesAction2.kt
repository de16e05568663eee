/*
 * Each invocation forwards to onRequestQuotesFromAllTapped on the held view model and takes no
 * arguments.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

private class CreateLeadRequestQuotesAction2(
    private val model: CombinedMatchResultsViewModel
) : () -> Unit {
    override fun invoke() {
        model.onRequestQuotesFromAllTapped()
    }
}
