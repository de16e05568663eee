/*
 * Takes the paired pro response and optional extra pro and stores both on the view model. It then
 * either processes the pros in place or asks the view to navigate, depending on comingFromSrPath.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.webservice.combinedmatch.model.CombinedMatchProResponse

internal class ProForSearchResultApplier(
    private val model: CombinedMatchResultsViewModel
) : (Pair<CombinedMatchProResponse, CombinedMatchPro?>) -> Unit {
    override fun invoke(result: Pair<CombinedMatchProResponse, CombinedMatchPro?>) {
        val (prosResponse, mhcPro) = result
        model.proResponse = prosResponse
        model.mhcPro = mhcPro
        when (model.comingFromSrPath.not()) {
            true -> model.processFetchedPros()
            false -> model.sendEvent(CombinedMatchEvent.NavigateToCombinedMatchResultsFragment)
        }
    }
}
