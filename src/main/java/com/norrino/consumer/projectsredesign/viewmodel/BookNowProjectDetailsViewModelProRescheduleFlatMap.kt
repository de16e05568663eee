/*
 * For a deep link, builds a flow from the first project the view model's project manager emits and
 * forwards everything that flow emits to the collector.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take

internal class BookNowProjectDetailsViewModelProRescheduleFlatMap(
        private val viewModel: BookNowProjectDetailsViewModel
) {
    suspend operator fun invoke(
            collector: FlowCollector<Pair<ProjectDetailsDeepLink, MyProjectsProject?>>,
            link: ProjectDetailsDeepLink
    ) {
        // take(1) stops collection after the first project, so later project updates are ignored.
        val flowIn: Flow<MyProjectsProject> = viewModel.projectManager.project.take(1)
        val flowOut = ProRescheduleMapFlow(flowIn, link)
        collector.emitAll(flowOut)
    }
}
