/*
 * Builds the adapter item for a done project with pirEnabled off. Its clicks are reported as
 * done-tab clicks.
 */
package com.norrino.consumer.myprojects.view.v3

import com.norrino.consumer.myprojects.repository.MyProjectsProject

private fun MyProjectsViewModel.toDoneProjectVO(project: MyProjectsProject): ProjectAdapterItem.Project =
    project.toProjectVO(
        pirEnabled = false,
        onProjectClicked = DoneProjectClick(this)
    )
