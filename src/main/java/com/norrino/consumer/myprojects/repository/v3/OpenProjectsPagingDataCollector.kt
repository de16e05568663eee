/*
 * Converts each emitted PagingData of stored project rows into PagingData of MyProjectsProject
 * inside the repository's scope and forwards it downstream. Because generic types are erased, the
 * cast checks only that the value is PagingData, not its element type.
 */
package com.norrino.consumer.myprojects.repository.v3

import androidx.paging.PagingData
import com.norrino.consumer.myprojects.repository.MyProjectProjectWithManageProjectInfo
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import kotlinx.coroutines.flow.FlowCollector

internal class OpenProjectsPagingDataCollector<T : Any> constructor(
    private val collector: FlowCollector<PagingData<MyProjectsProject>>,
    private val impl: MyProjectsRepositoryImpl,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val entity = (value as PagingData<MyProjectProjectWithManageProjectInfo>).let {
            with(impl) { it.mapToMyProjectsProject() }
        }
        collector.emit(entity)
    }
}
