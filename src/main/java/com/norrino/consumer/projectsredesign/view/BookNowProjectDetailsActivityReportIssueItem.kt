/*
 * Handles a click on one report-issue entry. It sends that entry's display text, its URL and the
 * stored booking id to the activity's view model, resolving the text against the activity at click
 * time.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.projectsredesign.dayofcheckin.SupportedURLs

private class BookNowProjectDetailsActivityReportIssueItem(
    private val activity: BookNowProjectDetailsActivity,
    private val supportedURL: SupportedURLs,
    private val bookingId: String,
) : () -> Unit {
    override fun invoke() {
        activity.dayOfCheckInViewModel.reportIssueListItemClicked(
            supportedURL.getDisplayText(activity),
            supportedURL.url,
            bookingId,
        )
    }
}
