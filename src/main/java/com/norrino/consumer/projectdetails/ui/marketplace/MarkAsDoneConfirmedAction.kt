/*
 * Zero-argument callback that forwards each invocation to the view model's
 * markAsDoneConfirmedTapped.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

internal class MarkAsDoneConfirmedAction(
    private val viewModel: MarketplaceProjectDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.markAsDoneConfirmedTapped()
    }
}
