/*
 * Holds a payment token and, when run, has the presenter submit the payment with it.
 */
package com.norrino.consumer.fixedpricepath.view

internal class SubmitPaymentAction(
    private val presenter: PaymentInfoPresenter,
    private val token: String,
) : () -> Unit {
    override fun invoke() {
        presenter.submitPayment(token)
    }
}
