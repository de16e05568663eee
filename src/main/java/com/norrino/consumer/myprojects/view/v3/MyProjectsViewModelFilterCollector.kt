/*
 * Forwards lists of projects to the downstream collector only when they are non-empty; empty lists
 * are dropped rather than passed on.
 */
package com.norrino.consumer.myprojects.view.v3

import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.FlowCollector

class MyProjectsViewModelFilterCollector(
    private val collector: FlowCollector<List<MyProjectsProject>>
) : FlowCollector<List<MyProjectsProject>> {
    override suspend fun emit(value: List<MyProjectsProject>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
