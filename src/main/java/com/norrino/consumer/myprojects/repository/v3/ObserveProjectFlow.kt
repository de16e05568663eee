/*
 * Wraps a flow of stored project rows as a cold Flow of MyProjectsProject. Each collect subscribes
 * to the source anew and maps every value through ObserveProjectCollector in the collecting
 * coroutine, without buffering.
 */
package com.norrino.consumer.myprojects.repository.v3

import com.norrino.consumer.myprojects.repository.MyProjectProjectWithManageProjectInfo
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveProjectFlow constructor(
    private val flow: Flow<MyProjectProjectWithManageProjectInfo?>,
    private val impl: MyProjectsRepositoryImpl,
) : Flow<MyProjectsProject?> {

    override suspend fun collect(collector: FlowCollector<MyProjectsProject?>) {
        flow.collect(ObserveProjectCollector(collector, impl))
    }
}
