/*
 * Exposes the global action to the pre-priced confirmation screen by delegating to
 * PrePricedCheckoutNavigationDirections; the private constructor leaves only companion access.
 */
package com.norrino.consumer.prepriced.view

import androidx.navigation.NavDirections

import com.norrino.consumer.PrePricedCheckoutNavigationDirections

class PrePricedConfirmationFragmentDirections private constructor() {
    companion object {
        public fun actionGlobalPrePricedConfirmationFragment(): NavDirections {
            return PrePricedCheckoutNavigationDirections.actionGlobalPrePricedConfirmationFragment()
        }
    }
}
