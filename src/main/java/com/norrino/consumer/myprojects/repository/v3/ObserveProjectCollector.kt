/*
 * Adapts a downstream collector of MyProjectsProject into one that accepts stored project rows,
 * converting each row inside the repository's scope before forwarding it.
 */
package com.norrino.consumer.myprojects.repository.v3

import com.norrino.consumer.myprojects.repository.MyProjectProjectWithManageProjectInfo
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveProjectCollector<T : Any?> constructor(
    private val collector: FlowCollector<MyProjectsProject?>,
    private val impl: MyProjectsRepositoryImpl,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null row is forwarded as null.
        val entity = (value as MyProjectProjectWithManageProjectInfo?)?.let {
            with(impl) { it.mapToMyProjectsProject() }
        }
        collector.emit(entity)
    }
}
