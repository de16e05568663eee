/*
 * Adapts a flow of project DTOs into a flow of MyProjectsProject by mapping each DTO as it is
 * emitted, keeping the upstream's order and completion.
 */
package com.norrino.consumer.myprojects.repository.v3

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.webservice.myprojects.model.MyHaProjectDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedProjectFlow(
    val upstream: Flow<MyHaProjectDto>
) : Flow<MyProjectsProject> {
    override suspend fun collect(collector: FlowCollector<MyProjectsProject>) {
        upstream.collect { projectDto ->
            collector.emit(projectDto.mapToMyProjectsProject())
        }
    }
}
