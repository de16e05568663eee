/*
 * Zero-argument callback forwarding each call to the presenter's onHappinessOverlayShown.
 */
package com.norrino.consumer.fixedpricepath.view

internal class HappinessOverlayShownCallback(
    private val presenter: PaymentInfoContract.Presenter
) : () -> Unit {

    override fun invoke() {
        presenter.onHappinessOverlayShown()
    }
}
