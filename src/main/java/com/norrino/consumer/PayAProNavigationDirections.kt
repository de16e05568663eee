package com.norrino.consumer

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class PayAProNavigationDirections private constructor() {
  private data class GlobalNavigateToConfirmPayment(
    public val fromDeepLink: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.globalNavigateToConfirmPayment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromDeepLink", this.fromDeepLink)
        return result
      }
  }

  public companion object {
    public fun navigateToCreateAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToCreateAccount)

    public fun navigateToEnterPayment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToEnterPayment)

    public fun globalNavigateToConfirmPayment(fromDeepLink: Boolean = true): NavDirections =
        GlobalNavigateToConfirmPayment(fromDeepLink)
  }
}
