/*
 * Consumes a refreshed-project status stream only to flag failures. A Fail status calls
 * updateDataState(true) on the view model, while every other status, including successful project
 * data, is dropped.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshProjectCollector(private val viewModel: BookNowProjectDetailsViewModel): FlowCollector<StatusResource<MyProjectsProject>> {
    override suspend fun emit(resource: StatusResource<MyProjectsProject>) {
        if (resource is Fail) viewModel.updateDataState(true)
    }
}
