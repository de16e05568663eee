/*
 * Asks the presenter to get the referrals AB test decision and set up discounts.
 */
package com.norrino.consumer.payapro.view

internal class ReferralsDecisionAction(private val presenter: PayAProConfirmPaymentPresenter) : () -> Unit {
  override fun invoke() {
    presenter.getReferralsABTestDecisionAndSetupToUseDiscounts()
  }
}
