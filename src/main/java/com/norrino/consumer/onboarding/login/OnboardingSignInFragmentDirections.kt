/*
 * Exposes two global navigation actions for the sign-in fragment by passing every argument
 * unchanged to LoginNavigationDirections, so callers get the same NavDirections that the login
 * graph builds. The private constructor leaves the companion functions as the only entry point.
 */
package com.norrino.consumer.onboarding.login

import androidx.navigation.NavDirections

import com.norrino.consumer.LoginNavigationDirections

class OnboardingSignInFragmentDirections private constructor() {
  companion object {
    public fun globalNavigateToLoginEmailCapture(
      exitOnBack: Boolean = true,
      isFromExpiredDeepLink: Boolean = false,
      emailAutofill: String = "",
      fromOnboardingV2: Boolean = false,
    ): NavDirections = LoginNavigationDirections.globalNavigateToLoginEmailCapture(exitOnBack,
        isFromExpiredDeepLink, emailAutofill, fromOnboardingV2)

    public fun globalNavigateToLoginMethod(
      exitOnBack: Boolean = true,
      fromOnboardingV2: Boolean = false,
      showPassword: Boolean = false,
    ): NavDirections = LoginNavigationDirections.globalNavigateToLoginMethod(exitOnBack,
        fromOnboardingV2, showPassword)
  }
}
