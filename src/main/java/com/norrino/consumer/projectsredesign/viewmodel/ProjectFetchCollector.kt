/*
 * Reacts to status updates of a project fetch by driving the view model's loading indicator and
 * data state.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.view.ShowHideLoadingIndicator
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ProjectFetchCollector(
    private val model: BookNowProjectDetailsViewModel
) : FlowCollector<StatusResource<MyProjectsProject>> {
    override suspend fun emit(value: StatusResource<MyProjectsProject>) {
        // Loading leaves the indicator as it is; both terminal states hide it before the payload
        // is handed on.
        if (value is Success || value is Fail) {
            model.showHideLoadingIndicator.update {
                ShowHideLoadingIndicator(false)
            }
        }

        // A Loading status with a non-null payload reaches onProject just as Success does; a null
        // payload is skipped.
        if (value is Success || value is Loading) {
            value()?.let { project ->
                model.onProject(project)
            }
        } else if (value is Fail) {
            // Fail only flags the data state and never calls onProject.
            model.updateDataState(true)
        }
    }
}
