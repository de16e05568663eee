/*
 * Provides NavDirections for the navigation actions available from the confirmation screen, each
 * delegating to PayAProNavigationDirections; the private constructor leaves only the companion
 * functions usable.
 */
package com.norrino.consumer.payapro.view

import androidx.navigation.NavDirections
import com.norrino.consumer.PayAProNavigationDirections

class PayAProConfirmationFragmentDirections private constructor() {
  companion object {
    fun globalNavigateToConfirmPayment(fromDeepLink: Boolean = true):
        NavDirections = PayAProNavigationDirections.globalNavigateToConfirmPayment(fromDeepLink)

    fun navigateToCreateAccount(): NavDirections =
        PayAProNavigationDirections.navigateToCreateAccount()

    fun navigateToEnterPayment(): NavDirections =
        PayAProNavigationDirections.navigateToEnterPayment()
  }
}
