/*
 * Zero-argument callback that forwards each call to the presenter's onCloseHappinessOverlay.
 */
package com.norrino.consumer.fixedpricepath.view

internal class HappinessCloseCallback(
    private val presenter: PaymentInfoContract.Presenter
) : () -> Unit {

    override fun invoke() {
        presenter.onCloseHappinessOverlay()
    }
}
