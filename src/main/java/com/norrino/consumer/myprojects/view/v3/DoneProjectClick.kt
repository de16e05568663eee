/*
 * Click handler for projects in the done tab. It passes the clicked project and ProjectsTab.DONE
 * to the view model.
 */
package com.norrino.consumer.myprojects.view.v3

import com.norrino.consumer.myprojects.repository.MyProjectsProject

internal class DoneProjectClick(
    private val viewModel: MyProjectsViewModel
) : Function1<MyProjectsProject, Unit> {
    override fun invoke(proj: MyProjectsProject) {
        viewModel.projectClicked(proj, ProjectsTab.DONE)
    }
}
