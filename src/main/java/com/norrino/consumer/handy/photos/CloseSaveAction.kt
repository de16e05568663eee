/*
 * Handles the save choice of the close prompt by logging it and passing the checked flag to the
 * view model's save handler.
 */
package com.norrino.consumer.handy.photos

internal class CloseSaveAction(
    private val viewModel: HandyPhotosViewModel,
    private val checked: Boolean,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventLogger.event("FP Booking Photos Close Modal_Save")
        viewModel.onSaveClicked(checked)
    }
}
