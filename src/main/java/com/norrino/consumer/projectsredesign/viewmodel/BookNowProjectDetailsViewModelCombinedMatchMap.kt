/*
 * Wraps a decisions flow so that each collection pairs every response with one fixed deep link,
 * handing the pairing to a new collector for each collect call.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.webservice.combinedmatch.model.GetCombinedMatchDecisionsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookNowProjectDetailsViewModelCombinedMatchMap(
        private val upstream: Flow<GetCombinedMatchDecisionsResponse>,
        private val link: ProjectDetailsDeepLink
) : Flow<Pair<ProjectDetailsDeepLink, GetCombinedMatchDecisionsResponse>> {
    override suspend fun collect(collector: FlowCollector<Pair<ProjectDetailsDeepLink, GetCombinedMatchDecisionsResponse>>) {
        // Nothing runs until this flow is collected, and each collect starts the upstream again.
        upstream.collect(BookNowProjectDetailsViewModelCombinedMatchMapCollector(collector, link))
    }
}
