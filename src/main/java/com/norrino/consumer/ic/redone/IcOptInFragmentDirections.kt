/*
 * Factory methods each wrap one navigation action id in argument-less ActionOnlyNavDirections; the
 * private constructor leaves the companion as sole entry.
 */
package com.norrino.consumer.ic.redone

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.R

class IcOptInFragmentDirections private constructor() {
  companion object {
    fun showIcInterstitial(): NavDirections = ActionOnlyNavDirections(
        R.id.showIcInterstitial)

    fun showCombinedMatchResults(): NavDirections = ActionOnlyNavDirections(
        R.id.showCombinedMatchResults)
  }
}
