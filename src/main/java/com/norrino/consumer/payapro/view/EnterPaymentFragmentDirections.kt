/*
 * Builds the navigation directions that lead away from the enter-payment screen. Each companion
 * factory returns a NavDirections that pairs an action id with an argument Bundle. The local
 * confirm-payment action carries fromDeepLink through the private data class, the reason-screen
 * action carries no arguments, and the global routes are passed on to PayAProNavigationDirections.
 */
package com.norrino.consumer.payapro.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.PayAProNavigationDirections
import com.norrino.consumer.R

class EnterPaymentFragmentDirections private constructor() {
  private data class ActionEnterPaymentFragmentToConfirmPayment(
    public val fromDeepLink: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_EnterPaymentFragment_to_ConfirmPayment

    /**
     * A fresh Bundle is built on each read, so callers never share or change one instance.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromDeepLink", this.fromDeepLink)
        return result
      }
  }

  public companion object {
    public fun actionEnterPaymentFragmentToPaymentReasonFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_EnterPaymentFragment_to_paymentReasonFragment)

    public fun actionEnterPaymentFragmentToConfirmPayment(fromDeepLink: Boolean = false):
        NavDirections = ActionEnterPaymentFragmentToConfirmPayment(fromDeepLink)

    /**
     * This defaults fromDeepLink to true, while actionEnterPaymentFragmentToConfirmPayment
     * defaults it to false.
     */
    public fun globalNavigateToConfirmPayment(fromDeepLink: Boolean = true): NavDirections =
        PayAProNavigationDirections.globalNavigateToConfirmPayment(fromDeepLink)

    public fun navigateToCreateAccount(): NavDirections =
        PayAProNavigationDirections.navigateToCreateAccount()

    public fun navigateToEnterPayment(): NavDirections =
        PayAProNavigationDirections.navigateToEnterPayment()
  }
}
