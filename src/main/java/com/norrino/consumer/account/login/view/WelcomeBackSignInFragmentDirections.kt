/*
 * Exposes this fragment's two navigation actions as direct forwards to LoginNavigationDirections,
 * and the private constructor leaves only the companion functions usable. The defaults here are
 * exitOnBack true and every other flag false or empty.
 */
package com.norrino.consumer.account.login.view

import androidx.navigation.NavDirections
import com.norrino.consumer.LoginNavigationDirections

class WelcomeBackSignInFragmentDirections private constructor() {
  companion object {
    fun globalNavigateToLoginEmailCapture(
      exitOnBack: Boolean = true,
      isFromExpiredDeepLink: Boolean = false,
      emailAutofill: String = "",
      fromOnboardingV2: Boolean = false
    ): NavDirections =
        LoginNavigationDirections.globalNavigateToLoginEmailCapture(exitOnBack,
        isFromExpiredDeepLink, emailAutofill, fromOnboardingV2)

    /**
     * Arguments are passed positionally, so their order must match the callee's parameters.
     */
    fun globalNavigateToLoginMethod(
      exitOnBack: Boolean = true,
      fromOnboardingV2: Boolean = false,
      showPassword: Boolean = false
    ): NavDirections = LoginNavigationDirections.globalNavigateToLoginMethod(exitOnBack,
        fromOnboardingV2, showPassword)
  }
}
