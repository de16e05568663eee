/*
 * Exposes the shared promo-code graph's exit-fragment direction through this non-instantiable
 * class.
 */
package com.norrino.consumer.promocode

import androidx.navigation.NavDirections
import com.norrino.consumer.PromoCodeNavigationDirections

class PromoCodeExitFragmentDirections private constructor() {
  companion object {
    public fun showPromoCodeExitFragment(): NavDirections =
        PromoCodeNavigationDirections.showPromoCodeExitFragment()
  }
}
