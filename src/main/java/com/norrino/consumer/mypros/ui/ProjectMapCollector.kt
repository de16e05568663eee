/*
 * Forwards each value as a project. The value is cast to StatusResource and invoked, and its
 * result is cast to MyProjectsProject. Other types throw.
 */
package com.norrino.consumer.mypros.ui

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector

internal class ProjectMapCollector(
    private val collector: FlowCollector<MyProjectsProject>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as StatusResource<*>).invoke() as MyProjectsProject)
    }
}
