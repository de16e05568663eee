/*
 * Logs one page view for the first non-empty pro list the flow emits, then stops collecting.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectPro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

internal class LogDisplayedPros(
    private val viewModel: CombinedMatchProjectDetailsViewModel
) {
    suspend operator fun invoke(
        prosToDisplay: Flow<List<CombinedMatchProjectPro>>
    ) {
        // Suspends until a non-empty list arrives; if the flow completes with only empty lists,
        // nothing is logged.
        prosToDisplay
            .filter { it.isNotEmpty() }
            .firstOrNull()?.let {
                viewModel.logPageView(it)
            }
    }
}
