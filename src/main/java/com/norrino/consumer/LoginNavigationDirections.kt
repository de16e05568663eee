/*
 * Builds NavDirections for two global login actions, each pairing an action id with a Bundle of
 * its arguments. The companion factories return private data classes typed only as NavDirections,
 * so callers go through the factories and a NavController reads actionId and arguments to
 * navigate.
 */
package com.norrino.consumer

import android.os.Bundle

import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class LoginNavigationDirections private constructor() {
  companion object {
    fun globalNavigateToLoginEmailCapture(
      exitOnBack: Boolean = true,
      isFromExpiredDeepLink: Boolean = false,
      emailAutofill: String = "",
      fromOnboardingV2: Boolean = false
    ): NavDirections = GlobalNavigateToLoginEmailCapture(exitOnBack, isFromExpiredDeepLink, emailAutofill, fromOnboardingV2)

    fun globalNavigateToLoginMethod(
      exitOnBack: Boolean = true,
      fromOnboardingV2: Boolean = false,
      showPassword: Boolean = false
    ): NavDirections = GlobalNavigateToLoginMethod(exitOnBack, fromOnboardingV2, showPassword)
  }

  private data class GlobalNavigateToLoginEmailCapture(
    val exitOnBack: Boolean = true,
    val isFromExpiredDeepLink: Boolean = false,
    val emailAutofill: String = "",
    val fromOnboardingV2: Boolean = false
  ) : NavDirections {
    /**
     * A NavController resolves this id against its graph and throws if no action has it.
     */
    override val actionId: Int = R.id.globalNavigateToLoginEmailCapture

    /**
     * Builds a new Bundle on every read; the destination reads its arguments by these key strings,
     * so renaming one breaks the hand-off.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("exitOnBack", this.exitOnBack)
        result.putBoolean("isFromExpiredDeepLink", this.isFromExpiredDeepLink)
        result.putString("emailAutofill", this.emailAutofill)
        result.putBoolean("fromOnboardingV2", this.fromOnboardingV2)
        return result
      }
  }

  private data class GlobalNavigateToLoginMethod(
    val exitOnBack: Boolean = true,
    val fromOnboardingV2: Boolean = false,
    val showPassword: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.globalNavigateToLoginMethod

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("exitOnBack", this.exitOnBack)
        result.putBoolean("fromOnboardingV2", this.fromOnboardingV2)
        result.putBoolean("showPassword", this.showPassword)
        return result
      }
  }
}
