/*
 * Emits each decisions response downstream as a pair with the stored deep link, keeping the order
 * and count of the responses.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.webservice.combinedmatch.model.GetCombinedMatchDecisionsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BookNowProjectDetailsViewModelCombinedMatchMapCollector(
        private val downstream: FlowCollector<Pair<ProjectDetailsDeepLink, GetCombinedMatchDecisionsResponse>>,
        private val link: ProjectDetailsDeepLink
) : FlowCollector<GetCombinedMatchDecisionsResponse> {
    override suspend fun emit(value: GetCombinedMatchDecisionsResponse) {
        // The link comes first in the pair and the response second.
        downstream.emit(link to value)
    }
}
