/*
 * On any stream error, shows the payment fragment again with the presenter's last used card, read
 * at the moment of the error.
 */
package com.norrino.consumer.fixedpricepath.view

internal class ShowPaymentFragmentOnError(
    private val view: PaymentInfoContract.View,
    private val presenter: PaymentInfoPresenter,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        view.showPaymentFrag(true, presenter.lastUsedCard)
    }
}
