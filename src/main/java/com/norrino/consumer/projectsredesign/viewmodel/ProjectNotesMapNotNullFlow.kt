/*
 * Wraps a deep-link flow so each link passes through ProjectNotesMapNotNullCollector, which yields
 * link and username pairs and skips links while no username is cached.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProjectNotesMapNotNullFlow(private val upstream: Flow<ProjectDetailsDeepLink>, private val viewModel: BookNowProjectDetailsViewModel) : Flow<Pair<ProjectDetailsDeepLink, String>> {
  override suspend fun collect(collector: FlowCollector<Pair<ProjectDetailsDeepLink, String>>) {
    upstream.collect(ProjectNotesMapNotNullCollector(collector, viewModel))
  }
}
