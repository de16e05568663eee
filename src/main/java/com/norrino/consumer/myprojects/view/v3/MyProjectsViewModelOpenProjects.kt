/*
 * Streams open projects for the given authentication entity into the collector as paging data,
 * asking the repository for pages of six.
 */
package com.norrino.consumer.myprojects.view.v3

import androidx.paging.PagingData

import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun MyProjectsViewModel.collectOpenProjects(
    collector: FlowCollector<PagingData<MyProjectsProject>>,
    entity: AuthenticationEntity?
) {
    // A null entity falls back to an empty flow, so emitAll returns without emitting.
    val openProjectsPagingData = entity?.let {
        myProjectsRepository.getOpenProjectsPagingData(it, 6, _typeResult)
    } ?: flowOf()
    collector.emitAll(openProjectsPagingData)
}
