/*
 * Wraps a downstream collector so that each project value it receives is passed on as a triple
 * with a fixed deep link and survey.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.FlowCollector

internal class CheckRedirectToPhotosCollector<T>(
    private val collector: FlowCollector<Triple<ProjectDetailsDeepLink, MyProjectsProject?, BookingSurveyResponsesDto?>>,
    private val deep: ProjectDetailsDeepLink,
    private val survey: BookingSurveyResponsesDto?,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value passes through as a null project; any non-null value that is not a
        // MyProjectsProject throws ClassCastException here.
        val proj = value as MyProjectsProject?
        collector.emit(Triple(deep, proj, survey))
    }
}
