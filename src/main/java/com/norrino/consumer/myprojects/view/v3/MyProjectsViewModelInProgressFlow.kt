/*
 * Wraps a paging flow of projects so that nothing runs until it is collected; each collect call
 * then routes pages through a new InProgressCollector around the caller's collector.
 */
package com.norrino.consumer.myprojects.view.v3

import androidx.paging.PagingData

import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyProjectsViewModelInProgressFlow<T : MyProjectsProject>(
    private val flow: Flow<PagingData<T>>,
    private val model: MyProjectsViewModel
) : Flow<PagingData<ProjectAdapterItem.Project>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ProjectAdapterItem.Project>>) {
        flow.collect(MyProjectsViewModelInProgressCollector(collector, model))
    }
}
