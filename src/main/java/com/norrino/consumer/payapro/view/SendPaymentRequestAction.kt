/*
 * Sends the payment request with the token when one was given, and otherwise through the last used
 * card.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.fixedpricepath.view.PaymentMethod

internal class SendPaymentRequestAction(
  private val token: String?,
  private val presenter: PayAProConfirmPaymentPresenter,
  private val paymentMethod: PaymentMethod,
) : () -> Unit {
  override fun invoke() {
    // With no token, paymentMethod is not passed on.
    if (token == null) {
      presenter.sendPaymentRequestViaLastUsedCard()
    } else {
      presenter.sendPaymentRequestViaToken(token, paymentMethod)
    }
  }
}
