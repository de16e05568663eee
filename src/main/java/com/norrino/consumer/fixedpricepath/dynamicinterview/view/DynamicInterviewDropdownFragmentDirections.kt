/*
 * Exposes the two destinations reachable from the dynamic interview dropdown screen, both
 * delegating to FixedPricePathNavigationDirections; the private constructor leaves the companion
 * functions as the only entry points.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import androidx.navigation.NavDirections
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.entity.ServiceRequest

class DynamicInterviewDropdownFragmentDirections private constructor() {
    companion object {
        fun showExitPage(serviceRequest: ServiceRequest): NavDirections = FixedPricePathNavigationDirections.showExitPage(serviceRequest)

        fun showCombinedMatchResults(): NavDirections = FixedPricePathNavigationDirections.showCombinedMatchResults()
    }
}
