/*
 * Error callback that passes any Throwable straight to the view model's network error handler.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

private class ProForSearchErrorHandler(
    private val model: CombinedMatchResultsViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.networkErrorHandler(error)
    }
}
