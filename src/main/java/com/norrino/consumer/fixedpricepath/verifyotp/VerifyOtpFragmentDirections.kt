/*
 * Supplies NavDirections for three destinations. Two are action-only directions built from local
 * action ids and carry no arguments. The exit page delegates to the shared
 * FixedPricePathNavigationDirections so that its ServiceRequest argument goes along. The private
 * constructor leaves the companion functions as the only way in.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest

class VerifyOtpFragmentDirections private constructor() {
    companion object {
        fun navigateToConfirmationRedesign(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateToConfirmationRedesign)

        fun showCombinedMatchResults(): NavDirections =
                ActionOnlyNavDirections(R.id.showCombinedMatchResults)

        fun showExitPage(serviceRequest: ServiceRequest): NavDirections =
                FixedPricePathNavigationDirections.showExitPage(serviceRequest)
    }
}
