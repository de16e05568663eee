/*
 * Exposes the deep link's fromNotification flag as a no-argument Boolean function that is read on
 * each invoke.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink

internal class FromNotificationCondition(private val link: ProjectDetailsDeepLink): () -> Boolean {
    override fun invoke(): Boolean {
        return link.fromNotification
    }
}
