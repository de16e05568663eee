/*
 * On each call, passes the stored booking id to goingWellDialog on the activity's
 * dayOfCheckInViewModel.
 */
package com.norrino.consumer.projectsredesign.view

private class BookNowProjectDetailsActivityGoingWell(
    private val activity: BookNowProjectDetailsActivity,
    private val bookingId: String,
) : () -> Unit {
    override fun invoke() = activity.dayOfCheckInViewModel.goingWellDialog(bookingId)
}
