/*
 * Provides NavDirections for the create-account screen: one local action to the enter-payment
 * fragment, plus the same three global actions, which delegate to PayAProNavigationDirections.
 */
package com.norrino.consumer.payapro.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.PayAProNavigationDirections
import com.norrino.consumer.R

class PayAProCreateAccountFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and passes no arguments to the
     * destination.
     */
    fun actionCreateAccountFragmentToEnterPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_CreateAccountFragment_to_EnterPaymentFragment)

    fun globalNavigateToConfirmPayment(fromDeepLink: Boolean = true):
        NavDirections = PayAProNavigationDirections.globalNavigateToConfirmPayment(fromDeepLink)

    fun navigateToCreateAccount(): NavDirections =
        PayAProNavigationDirections.navigateToCreateAccount()

    fun navigateToEnterPayment(): NavDirections =
        PayAProNavigationDirections.navigateToEnterPayment()
  }
}
