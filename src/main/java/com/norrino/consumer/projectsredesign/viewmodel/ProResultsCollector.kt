/*
 * Maps every incoming project to its proResults list and emits it downstream with no filtering, so
 * an unchanged list is emitted again.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.FlowCollector

internal class ProResultsCollector(private val downstream: FlowCollector<List<MyProjectsPro>>) :
    FlowCollector<MyProjectsProject> {
    override suspend fun emit(value: MyProjectsProject) {
        downstream.emit(value.proResults)
    }
}
