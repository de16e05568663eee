/*
 * Supplies the navigation action from the interstitial screen: an argument-free jump to the
 * destination id showCombinedMatchResults.
 */
package com.norrino.consumer.ic.redone

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.R

class IcInterstitialFragmentDirections private constructor() {
    companion object {
        fun showCombinedMatchResults(): NavDirections = ActionOnlyNavDirections(R.id.showCombinedMatchResults)
    }
}
