/*
 * Fetches combined match decisions for a deep link's srOid, pairs each decision with that link and
 * forwards the pairs to the collector, after first recording the srOid in a shared long holder.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.webservice.combinedmatch.model.GetCombinedMatchDecisionsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.jvm.internal.Ref

internal class BookNowProjectDetailsViewModelCombinedMatchFlatMap(
        private val viewModel: BookNowProjectDetailsViewModel,
        private val idInlined: Ref.LongRef
) {
    suspend operator fun invoke(
            collector: FlowCollector<Pair<ProjectDetailsDeepLink, GetCombinedMatchDecisionsResponse>>,
            link: ProjectDetailsDeepLink
    ) {
        // Set before the fetch so the holder already shows this link's srOid while its decisions
        // are being collected.
        idInlined.element = link.srOid
        val flowIn: Flow<GetCombinedMatchDecisionsResponse> =
            viewModel.combinedMatchRepository.getDecisionsV2(link.srOid)
        val flowOut = BookNowProjectDetailsViewModelCombinedMatchMap(flowIn, link)
        // Suspends until the decisions flow completes.
        collector.emitAll(flowOut)
    }
}
