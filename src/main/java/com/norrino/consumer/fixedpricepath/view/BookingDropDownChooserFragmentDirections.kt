/*
 * Exposes the exit-page action for a service request by delegating to
 * FixedPricePathNavigationDirections; the private constructor leaves only the companion usable.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.navigation.NavDirections
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.entity.ServiceRequest

class BookingDropDownChooserFragmentDirections private constructor() {
    companion object {
        fun showExitPage(serviceRequest: ServiceRequest): NavDirections = FixedPricePathNavigationDirections.showExitPage(serviceRequest)
    }
}
