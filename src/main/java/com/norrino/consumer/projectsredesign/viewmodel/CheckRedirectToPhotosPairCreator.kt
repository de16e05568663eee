/*
 * Bundles a deep link with its survey response, which may be null, into a Pair; the body has no
 * suspension point.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink

internal class CheckRedirectToPhotosPairCreator {
    suspend operator fun invoke(deep: ProjectDetailsDeepLink, survey: BookingSurveyResponsesDto?): Pair<ProjectDetailsDeepLink, BookingSurveyResponsesDto?> = Pair(deep, survey)
}
