/*
 * Turns a deep-link and survey pair into deep-link, project and survey triples by reading the view
 * model's project once and emitting every resulting triple into the given collector.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take

internal class CheckRedirectToPhotosLinkHandler(private val viewModel: BookNowProjectDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Triple<ProjectDetailsDeepLink, MyProjectsProject?, BookingSurveyResponsesDto?>>, pair: Pair<ProjectDetailsDeepLink, BookingSurveyResponsesDto?>) {
        val (deep, survey) = pair
        // take(1) stops collection after the first project, so emitAll returns instead of
        // following later project updates.
        val projectFlow = viewModel.projectManager.project.take(1)
        collector.emitAll(CheckRedirectToPhotosMappedFlow(projectFlow, deep, survey))
    }
}
