/*
 * Reacts to each project list from a source flow by recording on the view model whether any
 * project has isFPP set to true, then calling fetchResults, then passing one Unit downstream.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.webservice.myprojects.model.MyProjectListDTO

import kotlinx.coroutines.flow.FlowCollector

class FindPastBookingsCollector<T> (
    private val downstream: FlowCollector<Unit>,
    private val viewModel: CombinedMatchResultsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as MyProjectListDTO
        // A null isFPP counts as false, and an empty project list sets the flag to false.
        viewModel.pastBookingExists = result.projects.any {
                it.isFPP == true
            }
        viewModel.fetchResults()
        downstream.emit(Unit)
    }
}
