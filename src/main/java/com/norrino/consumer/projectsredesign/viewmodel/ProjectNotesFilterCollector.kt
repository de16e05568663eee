/*
 * Filters a deep-link flow on the project notes app property. When the property is off, the view
 * model's UI state is set to hide notes and the link is dropped. When it is on, the link passes
 * downstream unchanged.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.view.ProjectDetailsUiState
import kotlinx.coroutines.flow.FlowCollector

class ProjectNotesFilterCollector(private val collector: FlowCollector<ProjectDetailsDeepLink>, private val viewModel: BookNowProjectDetailsViewModel) : FlowCollector<ProjectDetailsDeepLink> {
  override suspend fun emit(value: ProjectDetailsDeepLink) {
    // Hide project notes in the UI when the feature is turned off
    if (!ConsumerAppPropertyExtensions.isProjectNotesEnabled(viewModel.appPropertyManager)) {
      // Copying the current state keeps every other field and changes only showProjectNotes.
      val uiState: ProjectDetailsUiState = viewModel._uiState.value
      viewModel._uiState.value = uiState.copy(showProjectNotes = false)
    }
    if (ConsumerAppPropertyExtensions.isProjectNotesEnabled(viewModel.appPropertyManager)) {
      collector.emit(value)
    }
  }
}
