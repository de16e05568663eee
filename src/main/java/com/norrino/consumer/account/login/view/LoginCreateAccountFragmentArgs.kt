/*
 * Holds the create-account screen's single navigation flag, fromOnboardingV2, and converts it to
 * and from a Bundle or a SavedStateHandle under the same key. Both readers fall back to false when
 * the key is absent, so a missing argument and an explicit false build equal objects.
 */
package com.norrino.consumer.account.login.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginCreateAccountFragmentArgs(
    val fromOnboardingV2: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromOnboardingV2", this.fromOnboardingV2)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromOnboardingV2", this.fromOnboardingV2)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginCreateAccountFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(LoginCreateAccountFragmentArgs::class.java.classLoader)
            val __fromOnboardingV2 : Boolean
            // getBoolean would also give false for a missing key, but the explicit check keeps the
            // default in one visible branch that matches the SavedStateHandle reader.
            if (bundle.containsKey("fromOnboardingV2")) {
                __fromOnboardingV2 = bundle.getBoolean("fromOnboardingV2")
            } else {
                __fromOnboardingV2 = false
            }
            return LoginCreateAccountFragmentArgs(__fromOnboardingV2)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginCreateAccountFragmentArgs {
            val __fromOnboardingV2 : Boolean?
            if (savedStateHandle.contains("fromOnboardingV2")) {
                __fromOnboardingV2 = savedStateHandle["fromOnboardingV2"]
                // A key that is present but holds null is rejected, whereas a missing key becomes
                // false; for example, a handle containing fromOnboardingV2 = null throws instead
                // of defaulting.
                if (__fromOnboardingV2 == null) {
                    throw IllegalArgumentException("Argument \"fromOnboardingV2\" of type boolean does not support null values")
                }
            } else {
                __fromOnboardingV2 = false
            }
            return LoginCreateAccountFragmentArgs(__fromOnboardingV2)
        }
    }
}
