/*
 * Routes out of the pricing details overlay by returning navigation directions from the shared
 * fixed-price navigation graph.
 */
package com.norrino.consumer.fixedpricepath.pricingdetailsoverlay

import androidx.navigation.NavDirections
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.entity.ServiceRequest

/**
 * Acts only as a holder for its companion functions; the private constructor blocks instances.
 */
class PricingDetailsOverlayFragmentDirections private constructor() {
    companion object {
        fun showExitPage(serviceRequest: ServiceRequest) : NavDirections {
            return FixedPricePathNavigationDirections.showExitPage(serviceRequest)
        }

        fun showCombinedMatchResults(): NavDirections {
            return FixedPricePathNavigationDirections.showCombinedMatchResults()
        }
    }
}
