/*
 * Exposes the graph's global confirmation action under this fragment's directions name by
 * forwarding to the generated class.
 */
package com.norrino.consumer.prepriced.view

import androidx.navigation.NavDirections
import com.norrino.consumer.PrePricedCheckoutNavigationDirections

class PrePricedProjectDetailsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPrePricedConfirmationFragment(): NavDirections {
            return PrePricedCheckoutNavigationDirections.actionGlobalPrePricedConfirmationFragment()
        }
    }
}
