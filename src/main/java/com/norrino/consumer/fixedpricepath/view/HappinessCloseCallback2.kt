/*
 * No-argument callback; each invocation simply calls the presenter's onCloseHappinessOverlay
 * method.
 */
package com.norrino.consumer.fixedpricepath.view

internal class HappinessCloseCallback2(
    private val presenter: PaymentInfoContract.Presenter
) : () -> Unit {

    override fun invoke() {
        presenter.onCloseHappinessOverlay()
    }
}
