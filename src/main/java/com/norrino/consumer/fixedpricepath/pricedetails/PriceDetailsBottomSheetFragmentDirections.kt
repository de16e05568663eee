/*
 * Exposes the navigation actions available from the price details sheet. Both actions forward to
 * the shared graph-level directions, so they lead to the same destinations as those.
 */
package com.norrino.consumer.fixedpricepath.pricedetails

import androidx.navigation.NavDirections
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.entity.ServiceRequest

class PriceDetailsBottomSheetFragmentDirections private constructor() {
  companion object {
    fun showExitPage(serviceRequest: ServiceRequest): NavDirections {
      return FixedPricePathNavigationDirections.showExitPage(serviceRequest)
    }

    fun showCombinedMatchResults(): NavDirections {
      return FixedPricePathNavigationDirections.showCombinedMatchResults()
    }
  }
}
