/*
 * Callback bound to one view model and time; invoking it submits that time through
 * onSubmitClicked.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

internal class OnSubmitClickedTimeAction(
    private val viewModel: RequestATimeViewModel,
    private val time: RequestATimeSet,
) : () -> Unit {
    
    override fun invoke() {
        viewModel.onSubmitClicked(
            time = time,
        )
    }
}
