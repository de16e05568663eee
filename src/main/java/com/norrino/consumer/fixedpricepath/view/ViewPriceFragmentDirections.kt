/*
 * Builds the NavDirections this screen can leave by. The exit page delegates to the path-wide
 * directions with the request, while the two estimate actions carry no arguments.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class ViewPriceFragmentDirections private constructor() {
    companion object {
        fun showExitPage(serviceRequest: ServiceRequest): NavDirections = FixedPricePathNavigationDirections.showExitPage(serviceRequest)

        fun showEstimatePage(): NavDirections =
            ActionOnlyNavDirections(R.id.showEstimatePage)

        fun showDynamicInterviewEstimate(): NavDirections =
            ActionOnlyNavDirections(R.id.showDynamicInterviewEstimate)
    }
}
