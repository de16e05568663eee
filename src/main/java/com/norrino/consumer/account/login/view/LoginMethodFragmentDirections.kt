/*
 * Exposes the login graph's global actions to the login method screen, forwarding each argument
 * unchanged to LoginNavigationDirections.
 */
package com.norrino.consumer.account.login.view

import androidx.navigation.NavDirections
import com.norrino.consumer.LoginNavigationDirections

class LoginMethodFragmentDirections private constructor() {
  companion object {
    /**
     * exitOnBack defaults to true here, whereas an absent exitOnBack key in
     * LoginMethodFragmentArgs reads as false.
     */
    fun globalNavigateToLoginEmailCapture(
      exitOnBack: Boolean = true,
      isFromExpiredDeepLink: Boolean = false,
      emailAutofill: String = "",
      fromOnboardingV2: Boolean = false,
    ): NavDirections = LoginNavigationDirections.globalNavigateToLoginEmailCapture(exitOnBack,
        isFromExpiredDeepLink, emailAutofill, fromOnboardingV2)

    fun globalNavigateToLoginMethod(
      exitOnBack: Boolean = true,
      fromOnboardingV2: Boolean = false,
      showPassword: Boolean = false,
    ): NavDirections = LoginNavigationDirections.globalNavigateToLoginMethod(exitOnBack,
        fromOnboardingV2, showPassword)
  }
}
