/*
 * Condition true when the deep link carries the POST_PROJECT_REVIEW_V2 template, the same template
 * the not-shown check looks for among displayed pop-overs.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.ProjectDetailsTemplate

private class RateAndTipTemplateCondition(
    private val link: ProjectDetailsDeepLink
) : () -> Boolean {
    override fun invoke(): Boolean =
        link.hasTemplate(ProjectDetailsTemplate.POST_PROJECT_REVIEW_V2)
}
