/*
 * Packages the view model's day-of-check-in check for one captured project as a no-argument
 * Boolean function that is evaluated anew on each invoke.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject

internal class DayOfCheckInEnabledCondition(private val viewModel: BookNowProjectDetailsViewModel, private val project: MyProjectsProject): () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.checkIfDayOfCheckInEnabled(project)
    }
}
