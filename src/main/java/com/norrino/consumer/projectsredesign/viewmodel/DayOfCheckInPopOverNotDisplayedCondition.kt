/*
 * Answers true only while the view model's displayed pop-over collection lacks the day-of-check-in
 * template, and re-reads it on every invoke.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsTemplate

internal class DayOfCheckInPopOverNotDisplayedCondition(private val viewModel: BookNowProjectDetailsViewModel): () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.notificationPopOverDisplayed.contains(ProjectDetailsTemplate.DAY_OF_CHECKIN).not()
    }
}
