/*
 * Builds the NavDirections objects for the login email capture screen's outgoing navigation. Each
 * private data class pairs a fixed action id with a Bundle of its boolean flags. Callers get those
 * classes only through the companion factory functions. The two global actions forward to
 * LoginNavigationDirections, and the private constructor means the outer class is never
 * instantiated.
 */
package com.norrino.consumer.account.login.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norrino.consumer.LoginNavigationDirections
import com.norrino.consumer.R

class LoginEmailCaptureFragmentDirections private constructor() {
  private data class NavigateToLoginMethod(
    val exitOnBack: Boolean = false,
    val fromOnboardingV2: Boolean = false,
    val showPassword: Boolean = false
  ) : NavDirections {
    /**
     * The destination comes from the action id; the arguments property only carries the flags.
     */
    override val actionId: Int = R.id.navigateToLoginMethod

    /**
     * Being a getter, this builds a new Bundle on every access from the current field values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("exitOnBack", this.exitOnBack)
        result.putBoolean("fromOnboardingV2", this.fromOnboardingV2)
        result.putBoolean("showPassword", this.showPassword)
        return result
      }
  }

  /**
   * Carries only the onboarding flag, under the same key name used by the other actions.
   */
  private data class NavigateToCreateAccount(
    val fromOnboardingV2: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.navigateToCreateAccount

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromOnboardingV2", this.fromOnboardingV2)
        return result
      }
  }

  companion object {
    fun navigateToLoginMethod(
      exitOnBack: Boolean = false,
      fromOnboardingV2: Boolean = false,
      showPassword: Boolean = false
    ): NavDirections = NavigateToLoginMethod(exitOnBack, fromOnboardingV2, showPassword)

    fun navigateToCreateAccount(fromOnboardingV2: Boolean = false): NavDirections =
        NavigateToCreateAccount(fromOnboardingV2)

    /**
     * Here exitOnBack defaults to true, unlike the false default in LoginEmailCaptureFragmentArgs,
     * so calling with no arguments sends exitOnBack = true.
     */
    fun globalNavigateToLoginEmailCapture(
      exitOnBack: Boolean = true,
      isFromExpiredDeepLink: Boolean = false,
      emailAutofill: String = "",
      fromOnboardingV2: Boolean = false
    ): NavDirections =
        LoginNavigationDirections.globalNavigateToLoginEmailCapture(exitOnBack,
        isFromExpiredDeepLink, emailAutofill, fromOnboardingV2)

    /**
     * Also defaults exitOnBack to true, while navigateToLoginMethod defaults it to false.
     */
    fun globalNavigateToLoginMethod(
      exitOnBack: Boolean = true,
      fromOnboardingV2: Boolean = false,
      showPassword: Boolean = false
    ): NavDirections =
        LoginNavigationDirections.globalNavigateToLoginMethod(exitOnBack, fromOnboardingV2,
        showPassword)
  }
}
