/*
 * Exposes the create-account screen's two exits as functions that pass their arguments unchanged
 * to the matching functions on LoginNavigationDirections, with the same parameter order.
 */
package com.norrino.consumer.account.login.view

import androidx.navigation.NavDirections
import com.norrino.consumer.LoginNavigationDirections

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class LoginCreateAccountFragmentDirections private constructor() {
  companion object {
    fun globalNavigateToLoginEmailCapture(
      exitOnBack: Boolean = true,
      isFromExpiredDeepLink: Boolean = false,
      emailAutofill: String = "",
      fromOnboardingV2: Boolean = false
    ): NavDirections = LoginNavigationDirections.globalNavigateToLoginEmailCapture(exitOnBack,
        isFromExpiredDeepLink, emailAutofill, fromOnboardingV2)


    fun globalNavigateToLoginMethod(exitOnBack: Boolean = true, fromOnboardingV2: Boolean = false,
        showPassword: Boolean = false): NavDirections =
        LoginNavigationDirections.globalNavigateToLoginMethod(exitOnBack, fromOnboardingV2,
        showPassword)
  }
}
