/*
 * Builds the navigation actions that leave the view-price destination. Two take no arguments and
 * wrap an action id in ActionOnlyNavDirections. showExitPage delegates to
 * FixedPricePathNavigationDirections, which packs its ServiceRequest argument. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.norrino.consumer.fixedpricepath.viewprice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest

class ViewPriceFragmentDirections private constructor() {
    companion object {
        fun showDynamicInterviewEstimate(): NavDirections =
            ActionOnlyNavDirections(R.id.showDynamicInterviewEstimate)

        fun showCombinedMatchResults(): NavDirections =
            ActionOnlyNavDirections(R.id.showCombinedMatchResults)

        fun showExitPage(serviceRequest: ServiceRequest): NavDirections = FixedPricePathNavigationDirections
            .showExitPage(serviceRequest)
    }
}
