/*
 * Wraps a paging flow of database project rows and re-emits each PagingData with its items mapped
 * through the repository's mapToMyProjectsProject extension.
 */
package com.norrino.consumer.myprojects.repository.v3

import androidx.paging.PagingData
import androidx.paging.map

import com.norrino.consumer.myprojects.data.MyProjectsProjectDbEntity
import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedPagingProjectFlow(
    private val upstream: Flow<PagingData<MyProjectsProjectDbEntity>>,
    private val repo: MyProjectsRepositoryImpl,
) : Flow<PagingData<MyProjectsProject>> {
    override suspend fun collect(collector: FlowCollector<PagingData<MyProjectsProject>>) {
        // The upstream is collected only when this flow is collected, one mapped page per
        // emission.
        upstream.collect { pagingData ->
            collector.emit(
                with(repo) { pagingData.map { it.mapToMyProjectsProject() } }
            )
        }
    }
}
