/*
 * Exposes a paging flow of stored project rows as a Flow of PagingData<MyProjectsProject>. Every
 * collect starts a fresh collection of the source and routes each PagingData through
 * OpenProjectsPagingDataCollector before it reaches the caller.
 */
package com.norrino.consumer.myprojects.repository.v3

import androidx.paging.PagingData
import com.norrino.consumer.myprojects.repository.MyProjectProjectWithManageProjectInfo
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OpenProjectsPagingDataFlow constructor(
    private val flow: Flow<PagingData<MyProjectProjectWithManageProjectInfo>>,
    private val impl: MyProjectsRepositoryImpl,
) : Flow<PagingData<MyProjectsProject>> {

    override suspend fun collect(collector: FlowCollector<PagingData<MyProjectsProject>>) {
        flow.collect(OpenProjectsPagingDataCollector(collector, impl))
    }
}
