package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each source flag becomes one RedirectToPhotos; deep link, project and survey stay fixed from the
 * triple, and only photosV2 follows the flag. The filter before this step passes only triples with a
 * project.
 */
class DecisionToRedirectFlow(
  private val source: Flow<Boolean>,
  private val decision: Triple<ProjectDetailsDeepLink, MyProjectsProject?, BookingSurveyResponsesDto?>
) : Flow<BookNowProjectDetailsViewModel.RedirectToPhotos> {
  override suspend fun collect(collector: FlowCollector<BookNowProjectDetailsViewModel.RedirectToPhotos>) {
    source.collect { flag ->
      collector.emit(
        BookNowProjectDetailsViewModel.RedirectToPhotos(
          link = decision.first,
          project = decision.second as MyProjectsProject,
          survyeResponse = decision.third,
          photosV2 = flag
        )
      )
    }
  }
}
