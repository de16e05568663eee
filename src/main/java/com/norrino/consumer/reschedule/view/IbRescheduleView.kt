/*
 * Callbacks the reschedule presenter drives: a loading dialog while work runs, then a success or
 * failure screen with the appointment details, or handleError for a thrown error.
 */
package com.norrino.consumer.reschedule.view

interface IbRescheduleView {

    fun showLoadingDialog(stringId: Int)

    fun showRescheduleSuccess(
        companyName: String,
        taskDescription: String,
        apptDate: String,
        apptAddress: String
    )

    fun showRescheduleFailed(
        companyName: String,
        companyRating: Float,
        ratingCount: Int,
        taskDescription: String,
        apptDate: String,
        apptAddress: String,
        phoneNumber: String,
        noTimesWork: Boolean
    )

    fun handleError(throwable: Throwable?)
}
