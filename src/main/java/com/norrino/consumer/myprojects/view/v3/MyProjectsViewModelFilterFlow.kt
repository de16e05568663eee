/*
 * Wraps a flow of project lists so that each collection goes through a FilterCollector, and
 * collectors of this flow never receive an empty list.
 */
package com.norrino.consumer.myprojects.view.v3

import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyProjectsViewModelFilterFlow(
    private val flow: Flow<List<MyProjectsProject>>
) : Flow<List<MyProjectsProject>> {
    override suspend fun collect(collector: FlowCollector<List<MyProjectsProject>>) {
        flow.collect(MyProjectsViewModelFilterCollector(collector))
    }
}
