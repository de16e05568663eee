/*
 * Builds navigation actions for the confirmation screen. One action carries no arguments, and the
 * other delegates to the graph-level directions, passing the service request through.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest

class BookingConfirmationFragmentDirections private constructor() {
  companion object {
    fun showCombinedMatchResults(): NavDirections =
        ActionOnlyNavDirections(R.id.showCombinedMatchResults)

    fun showExitPage(serviceRequest: ServiceRequest): NavDirections =
        FixedPricePathNavigationDirections.showExitPage(serviceRequest)
  }
}
