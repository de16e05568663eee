/*
 * Condition that delegates to the app property flag for the post-project review update
 * notification, read on each call.
 */
package com.norrino.consumer.projectsredesign.viewmodel

private class RateAndTipPbNotificationCondition(
    private val model: BookNowProjectDetailsViewModel
) : () -> Boolean {
    override fun invoke(): Boolean =
        model.consumerAppPropertyManager.isPbPostProjectReviewUpdateNotificationEnabled()
}
