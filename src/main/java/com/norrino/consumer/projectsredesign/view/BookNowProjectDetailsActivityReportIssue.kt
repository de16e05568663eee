/*
 * On each call, passes the stored booking id to reportIssueDialog on the activity's
 * dayOfCheckInViewModel.
 */
package com.norrino.consumer.projectsredesign.view

private class BookNowProjectDetailsActivityReportIssue(
    private val activity: BookNowProjectDetailsActivity,
    private val bookingId: String,
) : () -> Unit {
    override fun invoke() = activity.dayOfCheckInViewModel.reportIssueDialog(bookingId)
}
