/*
 * Builds the NavDirections for leaving the confirm-payment screen: one local action built from its
 * resource id, and three that delegate to the shared PayAProNavigationDirections.
 */
package com.norrino.consumer.payapro.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.norrino.consumer.PayAProNavigationDirections
import com.norrino.consumer.R

/**
 * The private constructor means only the companion's factory methods are used.
 */
class PayAProConfirmPaymentFragmentDirections private constructor() {
  companion object {
    fun navigateToConfirmation(): NavDirections = ActionOnlyNavDirections(R.id.navigateToConfirmation)

    /**
     * When callers omit fromDeepLink, it defaults to true.
     */
    fun globalNavigateToConfirmPayment(fromDeepLink: Boolean = true): NavDirections =
        PayAProNavigationDirections.globalNavigateToConfirmPayment(fromDeepLink)

    fun navigateToCreateAccount(): NavDirections = PayAProNavigationDirections.navigateToCreateAccount()

    fun navigateToEnterPayment(): NavDirections = PayAProNavigationDirections.navigateToEnterPayment()
  }
}
