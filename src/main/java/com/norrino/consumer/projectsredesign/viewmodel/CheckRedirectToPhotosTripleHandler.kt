/*
 * Handles a deep-link, project and survey triple by requesting the PhotoUploadV2 split decision
 * from abTestManagerV2. It then emits every value of a DecisionToRedirectFlow built from that
 * decision flow and the triple.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.abtesting.PhotoUploadV2
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class CheckRedirectToPhotosTripleHandler(private val viewModel: BookNowProjectDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, t: Triple<ProjectDetailsDeepLink, MyProjectsProject?, BookingSurveyResponsesDto?>) {
        val flow = viewModel.abTestManagerV2.getSplitDecision(splitABTest = PhotoUploadV2)
        collector.emitAll(DecisionToRedirectFlow(flow, t))
    }
}
