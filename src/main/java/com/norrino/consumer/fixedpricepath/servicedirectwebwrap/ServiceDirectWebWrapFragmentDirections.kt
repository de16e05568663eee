/*
 * Builds navigation actions out of this screen: an action to combined match results with no
 * arguments, and an exit action reused from the shared path directions.
 */
package com.norrino.consumer.fixedpricepath.servicedirectwebwrap

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest

class ServiceDirectWebWrapFragmentDirections private constructor() {
    companion object {
        public fun showCombinedMatchResults(): NavDirections =
            ActionOnlyNavDirections(R.id.showCombinedMatchResults)

        /**
         * Delegates so the service request argument is packed the way that shared builder does it.
         */
        public fun showExitPage(serviceRequest: ServiceRequest): NavDirections =
            FixedPricePathNavigationDirections.showExitPage(serviceRequest)
    }
}
