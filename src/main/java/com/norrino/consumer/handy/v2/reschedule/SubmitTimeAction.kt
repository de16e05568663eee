/*
 * Callback object that, when invoked, passes its captured time to the view model's
 * onSubmitClicked.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeSet

internal class SubmitTimeAction(
    private val viewModel: RescheduleViewModel,
    private val time: RequestATimeSet
) : () -> Unit {
    override fun invoke() {
        viewModel.onSubmitClicked(time)
    }
}
