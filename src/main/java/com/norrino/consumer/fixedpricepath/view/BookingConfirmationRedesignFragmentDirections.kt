/*
 * Supplies navigation actions for the redesigned booking confirmation fragment.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest

/**
 * The private constructor leaves the companion as the only entry point; showExitPage reuses the
 * shared graph action with the service request, and showCombinedMatchResults passes no arguments.
 */
class BookingConfirmationRedesignFragmentDirections private constructor() {
    companion object {
        fun showExitPage(serviceRequest: ServiceRequest): NavDirections {
            return FixedPricePathNavigationDirections.showExitPage(serviceRequest)
        }

        fun showCombinedMatchResults(): NavDirections {
            return ActionOnlyNavDirections(R.id.showCombinedMatchResults)
        }
    }
}
