/*
 * Zero-argument callback forwarding each call to the presenter's onHappinessLearnMoreClicked.
 */
package com.norrino.consumer.fixedpricepath.view

internal class HappinessLearnMoreCallback(
    private val presenter: PaymentInfoContract.Presenter
) : () -> Unit {

    override fun invoke() {
        presenter.onHappinessLearnMoreClicked()
    }
}
