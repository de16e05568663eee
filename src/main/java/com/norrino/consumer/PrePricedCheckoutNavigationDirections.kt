package com.norrino.consumer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class PrePricedCheckoutNavigationDirections private constructor() {
  public companion object {
    public fun actionGlobalPrePricedConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_prePricedConfirmationFragment)
  }
}
