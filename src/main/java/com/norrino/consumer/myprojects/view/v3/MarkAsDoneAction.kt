/*
 * Action bound to one project. Invoking it asks the view model to mark that project as done.
 */
package com.norrino.consumer.myprojects.view.v3

import com.norrino.consumer.myprojects.repository.MyProjectsProject

private class MarkAsDoneAction(
    private val viewModel: MyProjectsViewModel,
    private val proj: MyProjectsProject
) : () -> Unit {
    override fun invoke() {
        viewModel.markAsDone(proj)
    }
}
