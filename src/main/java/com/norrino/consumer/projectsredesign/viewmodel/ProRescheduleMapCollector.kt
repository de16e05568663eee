/*
 * Adapts a downstream collector of deep-link and project pairs into a collector of projects,
 * emitting each project paired with the single deep link fixed at construction.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.FlowCollector

class ProRescheduleMapCollector(private val collector: FlowCollector<Pair<ProjectDetailsDeepLink, MyProjectsProject>>, private val deepLink: ProjectDetailsDeepLink) : FlowCollector<MyProjectsProject> {
  override suspend fun emit(value: MyProjectsProject) {
    collector.emit(Pair(deepLink, value))
  }
}
