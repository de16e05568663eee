/*
 * Condition that reads the deep link's fromNotification flag afresh on each invocation, not at
 * construction.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink

private class RateAndTipFromNotificationCondition(
    private val link: ProjectDetailsDeepLink
) : () -> Boolean {
    override fun invoke(): Boolean =
        link.fromNotification
}
