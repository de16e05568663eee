/*
 * Callback that has the presenter request the membership and referral discounts.
 */
package com.norrino.consumer.payapro.view

internal class TryAgainMembershipDiscountsAction(private val presenter: PayAProConfirmPaymentPresenter) : () -> Unit {
  override fun invoke() {
    presenter.getMembershipDiscountsAndReferralDiscounts()
  }
}
