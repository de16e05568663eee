/*
 * Gives this screen its route to the promo code exit screen by delegating to the shared graph's
 * directions.
 */
package com.norrino.consumer.promocode

import androidx.navigation.NavDirections
import com.norrino.consumer.PromoCodeNavigationDirections

class PromoCodeContactFragmentDirections private constructor() {
    companion object {
        fun showPromoCodeExitFragment(): NavDirections =
            PromoCodeNavigationDirections.showPromoCodeExitFragment()
    }
}
