/*
 * Click handler for in-progress projects. It passes the clicked project and
 * ProjectsTab.IN_PROGRESS to the view model's projectClicked.
 */
package com.norrino.consumer.myprojects.view.v3

import com.norrino.consumer.myprojects.repository.MyProjectsProject

internal class InProgressProjectClick(
    private val viewModel: MyProjectsViewModel
) : Function1<MyProjectsProject, Unit> {
    override fun invoke(proj: MyProjectsProject) {
        viewModel.projectClicked(proj, ProjectsTab.IN_PROGRESS)
    }
}
