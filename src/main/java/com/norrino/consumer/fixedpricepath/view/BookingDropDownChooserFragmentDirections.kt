package com.norrino.consumer.fixedpricepath.view

import androidx.navigation.NavDirections
import com.norrino.consumer.FixedPricePathNavigationDirections

class BookingDropDownChooserFragmentDirections private constructor() {
    companion object {
        /**
         * Reuses the graph-wide exit action instead of one specific to this screen.
         */
        fun showExitPage(): NavDirections = FixedPricePathNavigationDirections.showExitPage()
    }
}
