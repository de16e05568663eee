/*
 * Wraps a flow of deep link and project pairs so that, when it is collected, only the pairs the
 * filter collector accepts reach the downstream collector.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookNowProjectDetailsViewModelProRescheduleFilter(
        private val upstream: Flow<Pair<ProjectDetailsDeepLink, MyProjectsProject?>>
) : Flow<Pair<ProjectDetailsDeepLink, MyProjectsProject?>> {
    override suspend fun collect(collector: FlowCollector<Pair<ProjectDetailsDeepLink, MyProjectsProject?>>) {
        // Builds a new filter collector for each collect call, and that collector keeps no state.
        upstream.collect(BookNowProjectDetailsViewModelProRescheduleFilterCollector(collector))
    }
}
