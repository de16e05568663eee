/*
 * Provides navigation directions from the landing fragment: two plain graph actions that carry no
 * arguments, plus a passthrough to the shared exit-fragment direction. The private constructor
 * leaves the companion object as the only way in.
 */
package com.norrino.consumer.promocode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.PromoCodeNavigationDirections
import com.norrino.consumer.R

class PromoCodeLandingFragmentDirections private constructor() {
    companion object {
        public fun actionLandingFragmentToAddressFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_landing_fragment_to_address_fragment)

        public fun actionFragmentPromoCodeLandingToFragmentPromoCodeName(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_promo_code_landing_to_fragment_promo_code_name)

        public fun showPromoCodeExitFragment(): NavDirections =
            PromoCodeNavigationDirections.showPromoCodeExitFragment()
    }
}
