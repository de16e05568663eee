/*
 * Builds the navigation actions that leave the payment info screen. Three carry no arguments and
 * map straight to action ids, while the exit page reuses the graph-wide action so that its service
 * request argument travels with it.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest

public class PaymentInfoFragmentDirections private constructor() {
    public companion object {
        public fun navigateToConfirmation(): NavDirections = ActionOnlyNavDirections(R.id.navigateToConfirmation)

        public fun navigateToConfirmationRedesign(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateToConfirmationRedesign)

        public fun showCombinedMatchResults(): NavDirections = ActionOnlyNavDirections(R.id.showCombinedMatchResults)

        public fun showExitPage(serviceRequest: ServiceRequest): NavDirections =
                FixedPricePathNavigationDirections.showExitPage(serviceRequest)
    }
}
