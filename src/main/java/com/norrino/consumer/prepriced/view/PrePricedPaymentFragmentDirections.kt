/*
 * Hand-written NavDirections factory for the payment screen. It offers two argument-less actions
 * addressed by id, each resolved against the current destination when navigated, and forwards the
 * global confirmation action from the generated graph directions. The private constructor leaves
 * the companion as the only entry point.
 */
package com.norrino.consumer.prepriced.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.PrePricedCheckoutNavigationDirections
import com.norrino.consumer.R

class PrePricedPaymentFragmentDirections private constructor() {
    companion object {
        fun toPrePricedConfirmationFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.toPrePricedConfirmationFragment)
        }

        fun toProjectDetails(): NavDirections {
            return ActionOnlyNavDirections(R.id.toProjectDetails)
        }

        fun actionGlobalPrePricedConfirmationFragment(): NavDirections {
            return PrePricedCheckoutNavigationDirections.actionGlobalPrePricedConfirmationFragment()
        }
    }
}
