/*
 * Adds proResults() to project flows. The returned cold flow reads its upstream through a
 * ProResultsCollector on each collect, turning every project into its list of pros.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<MyProjectsProject>.proResults(): Flow<List<MyProjectsPro>> {
    return ProResultsFlow(this)
}

private class ProResultsFlow(private val upstream: Flow<MyProjectsProject>) :
    Flow<List<MyProjectsPro>> {
    override suspend fun collect(collector: FlowCollector<List<MyProjectsPro>>) {
        upstream.collect(ProResultsCollector(collector))
    }
}
