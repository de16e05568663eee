/*
 * Builds the adapter item for an in-progress project with pirEnabled on. Its clicks are reported
 * as in-progress-tab clicks.
 */
package com.norrino.consumer.myprojects.view.v3

import com.norrino.consumer.myprojects.repository.MyProjectsProject

private fun MyProjectsViewModel.toInProgressProjectVO(
    project: MyProjectsProject
): ProjectAdapterItem.Project = project.toProjectVO(
    pirEnabled = true,
    onProjectClicked = InProgressProjectClick(this)
)
