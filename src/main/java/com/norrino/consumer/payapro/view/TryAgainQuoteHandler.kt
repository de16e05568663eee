/*
 * Callback that has the presenter request the quote information.
 */
package com.norrino.consumer.payapro.view

internal class TryAgainQuoteHandler(private val presenter: PayAProConfirmPaymentPresenter) : () -> Unit {

  override fun invoke() {
    presenter.getQuoteInformation()
  }
}
