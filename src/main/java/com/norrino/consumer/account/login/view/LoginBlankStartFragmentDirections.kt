/*
 * Builds NavDirections for leaving the blank login start screen. The global actions delegate to
 * the shared LoginNavigationDirections. The local actions wrap their values in private data
 * classes, each pairing a fixed action id with an arguments Bundle made from literal key strings.
 * navigateToOnboardingSignIn carries an action id only. Every parameter has a default, so callers
 * can name only the values they change.
 */
package com.norrino.consumer.account.login.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.LoginNavigationDirections
import com.norrino.consumer.R

class LoginBlankStartFragmentDirections private constructor() {
  companion object {
    /**
     * The parameter order here differs from navigateToEmailCapture, which takes fromOnboardingV2
     * second, so named arguments keep values from landing in the wrong flag.
     */
    fun globalNavigateToLoginEmailCapture(
      exitOnBack: Boolean = true,
      isFromExpiredDeepLink: Boolean = false,
      emailAutofill: String = "",
      fromOnboardingV2: Boolean = false
    ): NavDirections =
        LoginNavigationDirections.globalNavigateToLoginEmailCapture(
            exitOnBack,
            isFromExpiredDeepLink,
            emailAutofill,
            fromOnboardingV2
        )

    /**
     * exitOnBack is passed by position and the other two flags by name.
     */
    fun globalNavigateToLoginMethod(
      exitOnBack: Boolean = true,
      fromOnboardingV2: Boolean = false,
      showPassword: Boolean = false
    ): NavDirections =
        LoginNavigationDirections.globalNavigateToLoginMethod(
            exitOnBack,
            fromOnboardingV2 = fromOnboardingV2,
            showPassword = showPassword
        )

    fun navigateToEmailCapture(
      exitOnBack: Boolean = true,
      fromOnboardingV2: Boolean = false,
      isFromExpiredDeepLink: Boolean = false,
      emailAutofill: String = ""
    ): NavDirections = NavigateToEmailCapture(
        exitOnBack,
        fromOnboardingV2,
        isFromExpiredDeepLink,
        emailAutofill
    )

    fun navigateToLoginMethod(
      exitOnBack: Boolean = true,
      fromOnboardingV2: Boolean = false,
      showPassword: Boolean = false
    ): NavDirections = NavigateToLoginMethod(
        exitOnBack,
        fromOnboardingV2,
        showPassword
    )

    /**
     * Both values are always written to the bundle, including the default returnPageDeepLink.
     */
    fun navigateToWelcomeBackSignInFragment(returnPageDeepLink: String = "", exitOnBack: Boolean = true): NavDirections = NavigateToWelcomeBackSignInFragment(
      returnPageDeepLink, exitOnBack)

    fun navigateToCreateAccount(fromOnboardingV2: Boolean = false): NavDirections = NavigateToCreateAccount(
        fromOnboardingV2
    )

    /**
     * There are no arguments, so the destination gets an empty argument bundle.
     */
    fun navigateToOnboardingSignIn(): NavDirections = ActionOnlyNavDirections(R.id.navigateToOnboardingSignIn)
  }

  /**
   * Being a data class, two instances with equal values compare equal and share a hash code.
   */
  private data class NavigateToEmailCapture(val exitOnBack: Boolean = true, val fromOnboardingV2: Boolean = false, val isFromExpiredDeepLink: Boolean =
      false, val emailAutofill: String = ""):
          NavDirections {
    override val actionId = R.id.navigateToEmailCapture

    /**
     * A new Bundle is built on each read, so changing one that was returned does not affect later
     * reads. The keys are literal strings and stay the same if a property is renamed.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("exitOnBack" , this.exitOnBack)
        result.putBoolean("fromOnboardingV2" , this.fromOnboardingV2)
        result.putBoolean("isFromExpiredDeepLink" , this.isFromExpiredDeepLink)
        result.putString("emailAutofill" , this.emailAutofill)
        return result
      }
  }

  private data class NavigateToLoginMethod(val exitOnBack: Boolean = true, val fromOnboardingV2: Boolean = false, val showPassword: Boolean =
      false): NavDirections {
    override val actionId = R.id.navigateToLoginMethod

    /**
     * Here exitOnBack, fromOnboardingV2 and showPassword are all stored as booleans under keys
     * that match their property names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("exitOnBack" , this.exitOnBack)
        result.putBoolean("fromOnboardingV2" , this.fromOnboardingV2)
        result.putBoolean("showPassword" , this.showPassword)
        return result
      }
  }

  private data class NavigateToWelcomeBackSignInFragment(val returnPageDeepLink: String = "", val exitOnBack: Boolean = true):
          NavDirections {
    override val actionId = R.id.navigateToWelcomeBackSignInFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("returnPageDeepLink" , this.returnPageDeepLink)
        result.putBoolean("exitOnBack" , this.exitOnBack)
        return result
      }
  }

  private data class NavigateToCreateAccount(val fromOnboardingV2: Boolean = false): NavDirections {
    override val actionId = R.id.navigateToCreateAccount

    /**
     * The only argument is fromOnboardingV2, stored as a boolean.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromOnboardingV2" , this.fromOnboardingV2)
        return result
      }
  }
}
