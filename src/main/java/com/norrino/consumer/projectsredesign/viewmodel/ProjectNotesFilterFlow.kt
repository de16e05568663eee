/*
 * Wraps a deep-link flow so each link passes through ProjectNotesFilterCollector and reaches
 * downstream only while project notes are enabled.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProjectNotesFilterFlow(private val upstream: Flow<ProjectDetailsDeepLink>, private val viewModel: BookNowProjectDetailsViewModel) : Flow<ProjectDetailsDeepLink> {
  override suspend fun collect(collector: FlowCollector<ProjectDetailsDeepLink>) {
    upstream.collect(ProjectNotesFilterCollector(collector, viewModel))
  }
}
