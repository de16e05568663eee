/*
 * A cold flow that subscribes to a flow of nullable projects each time it is collected. For each
 * project it emits one triple, joining the project with the deep link and survey stored at
 * construction. Ordering and completion follow the upstream flow exactly.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckRedirectToPhotosMappedFlow(
    private val upstream: Flow<MyProjectsProject?>,
    private val deep: ProjectDetailsDeepLink,
    private val survey: BookingSurveyResponsesDto?,
) : Flow<Triple<ProjectDetailsDeepLink, MyProjectsProject?, BookingSurveyResponsesDto?>> {
    override suspend fun collect(collector: FlowCollector<Triple<ProjectDetailsDeepLink, MyProjectsProject?, BookingSurveyResponsesDto?>>) {
        upstream.collect(CheckRedirectToPhotosCollector(collector, deep, survey))
    }
}
