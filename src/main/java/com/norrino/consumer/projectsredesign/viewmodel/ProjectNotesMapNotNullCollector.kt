/*
 * Pairs each deep link with the cached consumer's username. A link that arrives while no consumer
 * is cached, or while its username is null, is dropped.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.FlowCollector

class ProjectNotesMapNotNullCollector(private val collector: FlowCollector<Pair<ProjectDetailsDeepLink, String>>, private val viewModel: BookNowProjectDetailsViewModel) : FlowCollector<ProjectDetailsDeepLink> {
  override suspend fun emit(value: ProjectDetailsDeepLink) {
    // The username is read on every emission, so a consumer cached later applies to the links that
    // follow.
    val username: String? = viewModel.consumerManager.getCachedConsumer()?.username
    val pair: Pair<ProjectDetailsDeepLink, String>? = if (username != null) value to username else null
    if (pair != null) {
      collector.emit(pair)
    }
  }
}
