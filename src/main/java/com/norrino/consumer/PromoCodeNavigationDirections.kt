package com.norrino.consumer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class PromoCodeNavigationDirections private constructor() {
  public companion object {
    public fun showPromoCodeExitFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.showPromoCodeExitFragment)
  }
}
