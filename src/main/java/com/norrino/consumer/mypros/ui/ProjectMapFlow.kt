/*
 * A Flow of MyProjectsProject that collects an untyped source through ProjectMapCollector, which
 * unwraps each StatusResource.
 */
package com.norrino.consumer.mypros.ui

import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ProjectMapFlow(
    private val source: Flow<Any?>,
) : Flow<MyProjectsProject> {
    override suspend fun collect(collector: FlowCollector<MyProjectsProject>) {
        source.collect(ProjectMapCollector(collector))
    }
}
