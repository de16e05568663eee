/*
 * Forwards each page downstream after mapping every item through the view model's done-project
 * transform, which turns domain projects into adapter project items.
 */
package com.norrino.consumer.myprojects.view.v3

import androidx.paging.PagingData
import androidx.paging.map

import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.FlowCollector

class MyProjectsViewModelDoneCollector<T : MyProjectsProject>(
    private val collector: FlowCollector<PagingData<ProjectAdapterItem.Project>>,
    private val model: MyProjectsViewModel
) : FlowCollector<PagingData<T>> {
    override suspend fun emit(value: PagingData<T>) =
        collector.emit(value.map(model.doneProjectTransform()))
}
