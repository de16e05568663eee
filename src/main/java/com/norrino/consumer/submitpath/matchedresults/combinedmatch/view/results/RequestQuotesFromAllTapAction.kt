/*
 * Zero-argument callback that forwards each call to the view model's onRequestQuotesFromAllTapped.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

class RequestQuotesFromAllTapAction(private val viewModel: CombinedMatchResultsViewModel) : () -> Unit{
    override fun invoke() {
        viewModel.onRequestQuotesFromAllTapped()
    }
}
