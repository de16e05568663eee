/*
 * Wraps an upstream flow of deep-link, project and survey triples so that each collection feeds
 * its items through a RedirectToPhotosFilterCollector built from the caller's collector and the
 * isOverride flag. The flag is fixed when the object is built, so a different setting needs a new
 * instance.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckRedirectToPhotosFilterFlow(
    private val upstream: Flow<Triple<ProjectDetailsDeepLink, MyProjectsProject?, BookingSurveyResponsesDto?>>,
    private val isOverride: Boolean,
) : Flow<Triple<ProjectDetailsDeepLink, MyProjectsProject?, BookingSurveyResponsesDto?>> {
    override suspend fun collect(collector: FlowCollector<Triple<ProjectDetailsDeepLink, MyProjectsProject?, BookingSurveyResponsesDto?>>) {
        // Every collect call subscribes to upstream anew and routes each item through a
        // RedirectToPhotosFilterCollector built with isOverride.
        upstream.collect(RedirectToPhotosFilterCollector(collector, isOverride))
    }
}
