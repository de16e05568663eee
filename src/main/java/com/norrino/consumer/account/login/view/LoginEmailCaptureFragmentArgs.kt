/*
 * Holds the four navigation arguments for the login email capture screen and converts them to and
 * from a Bundle or a SavedStateHandle. The write methods store every field under fixed string
 * keys. The read methods fall back to false or an empty string when a key is absent. Each read
 * method passes its values to the constructor by position, so the keys and the argument order must
 * stay the same in all four methods.
 */
package com.norrino.consumer.account.login.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The constructor defaults are the same values the read methods use for missing keys, so a round
 * trip through an empty Bundle gives the same object as calling the constructor with no arguments.
 */
data class LoginEmailCaptureFragmentArgs(
  val exitOnBack: Boolean = false,
  val isFromExpiredDeepLink: Boolean = false,
  val emailAutofill: String = "",
  val fromOnboardingV2: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // All four keys are always written, so a later read never falls back to a default for a value
    // that came from this method.
    val result = Bundle()
    result.putBoolean("exitOnBack", this.exitOnBack)
    result.putBoolean("isFromExpiredDeepLink", this.isFromExpiredDeepLink)
    result.putString("emailAutofill", this.emailAutofill)
    result.putBoolean("fromOnboardingV2", this.fromOnboardingV2)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("exitOnBack", this.exitOnBack)
    result.set("isFromExpiredDeepLink", this.isFromExpiredDeepLink)
    result.set("emailAutofill", this.emailAutofill)
    result.set("fromOnboardingV2", this.fromOnboardingV2)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginEmailCaptureFragmentArgs {
      // Sets the loader the Bundle uses to unparcel its contents, before any key is read.
      bundle.setClassLoader(LoginEmailCaptureFragmentArgs::class.java.classLoader)
      val __exitOnBack : Boolean
      // Looking up the key first keeps the absent case apart from a stored value, and the default
      // for that case is set in the code.
      if (bundle.containsKey("exitOnBack")) {
        __exitOnBack = bundle.getBoolean("exitOnBack")
      } else {
        __exitOnBack = false
      }
      val __isFromExpiredDeepLink : Boolean
      if (bundle.containsKey("isFromExpiredDeepLink")) {
        __isFromExpiredDeepLink = bundle.getBoolean("isFromExpiredDeepLink")
      } else {
        __isFromExpiredDeepLink = false
      }
      val __emailAutofill : String?
      if (bundle.containsKey("emailAutofill")) {
        __emailAutofill = bundle.getString("emailAutofill")
        // A key that is present but holds null is rejected rather than treated as empty: no key
        // gives "", while a stored null throws.
        if (__emailAutofill == null) {
          throw IllegalArgumentException("Argument \"emailAutofill\" is marked as non-null but was passed a null value.")
        }
      } else {
        __emailAutofill = ""
      }
      val __fromOnboardingV2 : Boolean
      if (bundle.containsKey("fromOnboardingV2")) {
        __fromOnboardingV2 = bundle.getBoolean("fromOnboardingV2")
      } else {
        __fromOnboardingV2 = false
      }
      return LoginEmailCaptureFragmentArgs(__exitOnBack, __isFromExpiredDeepLink, __emailAutofill,
          __fromOnboardingV2)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginEmailCaptureFragmentArgs {
      // A SavedStateHandle lookup is typed as nullable, so every field, booleans included, is read
      // as nullable and checked. The Bundle path needs this check only for the string.
      val __exitOnBack : Boolean?
      if (savedStateHandle.contains("exitOnBack")) {
        __exitOnBack = savedStateHandle["exitOnBack"]
        if (__exitOnBack == null) {
          throw IllegalArgumentException("Argument \"exitOnBack\" of type boolean does not support null values")
        }
      } else {
        __exitOnBack = false
      }
      val __isFromExpiredDeepLink : Boolean?
      if (savedStateHandle.contains("isFromExpiredDeepLink")) {
        __isFromExpiredDeepLink = savedStateHandle["isFromExpiredDeepLink"]
        if (__isFromExpiredDeepLink == null) {
          throw IllegalArgumentException("Argument \"isFromExpiredDeepLink\" of type boolean does not support null values")
        }
      } else {
        __isFromExpiredDeepLink = false
      }
      val __emailAutofill : String?
      if (savedStateHandle.contains("emailAutofill")) {
        __emailAutofill = savedStateHandle["emailAutofill"]
        if (__emailAutofill == null) {
          throw IllegalArgumentException("Argument \"emailAutofill\" is marked as non-null but was passed a null value")
        }
      } else {
        __emailAutofill = ""
      }
      val __fromOnboardingV2 : Boolean?
      if (savedStateHandle.contains("fromOnboardingV2")) {
        __fromOnboardingV2 = savedStateHandle["fromOnboardingV2"]
        if (__fromOnboardingV2 == null) {
          throw IllegalArgumentException("Argument \"fromOnboardingV2\" of type boolean does not support null values")
        }
      } else {
        __fromOnboardingV2 = false
      }
      // The arguments are positional and must follow the constructor order: exitOnBack,
      // isFromExpiredDeepLink, emailAutofill, fromOnboardingV2.
      return LoginEmailCaptureFragmentArgs(__exitOnBack, __isFromExpiredDeepLink, __emailAutofill,
          __fromOnboardingV2)
    }
  }
}
