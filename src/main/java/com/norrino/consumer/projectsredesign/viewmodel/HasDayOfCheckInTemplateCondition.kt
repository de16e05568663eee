/*
 * Wraps a deep link as a no-argument Boolean function that reports whether the link carries the
 * day-of-check-in template, checked on each invoke.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.ProjectDetailsTemplate

internal class HasDayOfCheckInTemplateCondition(private val link: ProjectDetailsDeepLink): () -> Boolean {
    override fun invoke(): Boolean {
        return link.hasTemplate(ProjectDetailsTemplate.DAY_OF_CHECKIN)
    }
}
