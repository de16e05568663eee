/*
 * Wraps a flow of project lists as a Unit flow: each collect call subscribes to the source once
 * and routes every list through a new FindPastBookingsCollector bound to the given view model.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.webservice.myprojects.model.MyProjectListDTO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FindPastBookingsFlow (
    private val source: Flow<MyProjectListDTO>,
    private val viewModel: CombinedMatchResultsViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(FindPastBookingsCollector(
            downstream = collector,
            viewModel = viewModel
        ))
    }
}
