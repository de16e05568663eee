/*
 * Turns off discounts on the presenter's view model, then has the view show the payment amount
 * without a discount.
 */
package com.norrino.consumer.payapro.view

internal class DismissDiscountsHandler(val presenter: PayAProConfirmPaymentPresenter) : () -> Unit {

  override fun invoke() {
    presenter.viewModel.usingDiscounts = false
    presenter.view?.showNoDiscountPaymentAmountView()
  }
}
