/*
 * Condition true while the POST_PROJECT_REVIEW_V2 template is absent from the view model's record
 * of displayed pop-overs, checked on each call.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsTemplate

private class RateAndTipNotShownCondition(
    private val model: BookNowProjectDetailsViewModel
) : () -> Boolean {
    override fun invoke(): Boolean =
        ProjectDetailsTemplate.POST_PROJECT_REVIEW_V2 !in
            model.notificationPopOverDisplayed

}
