/*
 * A no-argument function that forwards each call to the model's request-quotes-from-all handler.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

private class CreateLeadRequestQuotesAction1(
    private val model: CombinedMatchResultsViewModel
) : () -> Unit {
    override fun invoke() {
        model.onRequestQuotesFromAllTapped()
    }
}
