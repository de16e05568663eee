/*
 * Acts as a stateless map step over a project flow that tags every project with one fixed deep
 * link; nothing runs until collect is called.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProRescheduleMapFlow(private val upstream: Flow<MyProjectsProject>, private val deepLink: ProjectDetailsDeepLink) : Flow<Pair<ProjectDetailsDeepLink, MyProjectsProject>> {
  override suspend fun collect(collector: FlowCollector<Pair<ProjectDetailsDeepLink, MyProjectsProject>>) {
    // Each collect call collects upstream again through a new ProRescheduleMapCollector, so
    // upstream values and errors pass straight through.
    upstream.collect(ProRescheduleMapCollector(collector, deepLink))
  }
}
