/*
 * Builds navigation directions for the address screen: one goes to the name screen by a fixed
 * action id, the other reuses the exit action from the shared navigation graph.
 */
package com.norrino.consumer.promocode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.PromoCodeNavigationDirections
import com.norrino.consumer.R

class PromoCodeAddressFragmentDirections private constructor() {
  companion object {
    fun actionAddressFragmentToNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_address_fragment_to_name_fragment)

    fun showPromoCodeExitFragment(): NavDirections =
        PromoCodeNavigationDirections.showPromoCodeExitFragment()
  }
}
