/*
 * Binds one project to the view model's markAsDone so it can be passed around as a no-argument
 * callback.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject

internal class MarkAsDoneAction(private val viewModel: BookNowProjectDetailsViewModel, private val project: MyProjectsProject): () -> Unit {
    override fun invoke() {
        viewModel.markAsDone(project)
    }
}
