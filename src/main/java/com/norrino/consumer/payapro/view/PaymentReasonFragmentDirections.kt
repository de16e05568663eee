/*
 * Builds the NavDirections objects that the navigation controller follows from the payment-reason
 * screen. The one local action goes to confirm payment and passes a fromDeepLink flag in its
 * Bundle. The three companion functions forward to the shared PayAProNavigationDirections global
 * actions. The outer class has a private constructor, so callers use only the companion.
 */
package com.norrino.consumer.payapro.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norrino.consumer.PayAProNavigationDirections
import com.norrino.consumer.R

class PaymentReasonFragmentDirections private constructor() {
  /**
   * Private, so the only way to build this action is through the companion factory below.
   */
  private data class ActionPaymentReasonFragmentToConfirmPayment(
    public val fromDeepLink: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_paymentReasonFragment_to_ConfirmPayment

    /**
     * Builds a new Bundle on each read; the "fromDeepLink" key is the argument name the
     * destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromDeepLink", this.fromDeepLink)
        return result
      }
  }

  companion object {
    public fun actionPaymentReasonFragmentToConfirmPayment(fromDeepLink: Boolean = false):
        NavDirections = ActionPaymentReasonFragmentToConfirmPayment(fromDeepLink)

    public fun navigateToEnterPayment(): NavDirections =
        PayAProNavigationDirections.navigateToEnterPayment()

    public fun navigateToCreateAccount(): NavDirections =
        PayAProNavigationDirections.navigateToCreateAccount()

    /**
     * Unlike the local action above, this global route defaults fromDeepLink to true.
     */
    public fun globalNavigateToConfirmPayment(fromDeepLink: Boolean = true): NavDirections =
        PayAProNavigationDirections.globalNavigateToConfirmPayment(fromDeepLink)
  }
}
