/*
 * Builds the NavDirections the exit screen navigates with: an action-only direction to the
 * combined match results, and the graph-wide exit page action, which carries the serviceRequest.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
public class ExitScreenFragmentDirections private constructor() {
    public companion object {
        public fun showCombinedMatchResults(): NavDirections =
                ActionOnlyNavDirections(R.id.showCombinedMatchResults)

        public fun showExitPage(serviceRequest: ServiceRequest): NavDirections =
                FixedPricePathNavigationDirections.showExitPage(serviceRequest)
    }
}
