/*
 * Carries the three boolean navigation arguments of the login method screen and converts them to
 * and from a Bundle or a SavedStateHandle. All four conversions use the same three string keys, so
 * a value written by toBundle or toSavedStateHandle is read back by the matching companion
 * factory. Any absent key reads as false, which matches the constructor defaults.
 */
package com.norrino.consumer.account.login.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginMethodFragmentArgs(
    val showPassword: Boolean = false,
    val exitOnBack: Boolean = false,
    val fromOnboardingV2: Boolean = false,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showPassword", this.showPassword)
        result.putBoolean("exitOnBack", this.exitOnBack)
        result.putBoolean("fromOnboardingV2", this.fromOnboardingV2)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("showPassword", this.showPassword)
        result.set("exitOnBack", this.exitOnBack)
        result.set("fromOnboardingV2", this.fromOnboardingV2)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginMethodFragmentArgs {
            // The loader is set before any read so the Bundle unparcels its contents with this
            // class's loader.
            bundle.setClassLoader(LoginMethodFragmentArgs::class.java.classLoader)
            val __showPassword : Boolean
            // A missing key gives false, and a present key is read with getBoolean. An empty
            // Bundle therefore yields LoginMethodFragmentArgs(false, false, false).
            if (bundle.containsKey("showPassword")) {
                __showPassword = bundle.getBoolean("showPassword")
            } else {
                __showPassword = false
            }
            val __exitOnBack : Boolean
            if (bundle.containsKey("exitOnBack")) {
                __exitOnBack = bundle.getBoolean("exitOnBack")
            } else {
                __exitOnBack = false
            }
            val __fromOnboardingV2 : Boolean
            if (bundle.containsKey("fromOnboardingV2")) {
                __fromOnboardingV2 = bundle.getBoolean("fromOnboardingV2")
            } else {
                __fromOnboardingV2 = false
            }
            return LoginMethodFragmentArgs(__showPassword, __exitOnBack, __fromOnboardingV2)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginMethodFragmentArgs {
            val __showPassword : Boolean?
            if (savedStateHandle.contains("showPassword")) {
                __showPassword = savedStateHandle["showPassword"]
                if (__showPassword == null) {
                    throw IllegalArgumentException("Argument \"showPassword\" of type boolean does not support null values")
                }
            } else {
                __showPassword = false
            }
            val __exitOnBack : Boolean?
            if (savedStateHandle.contains("exitOnBack")) {
                __exitOnBack = savedStateHandle["exitOnBack"]
                if (__exitOnBack == null) {
                    throw IllegalArgumentException("Argument \"exitOnBack\" of type boolean does not support null values")
                }
            } else {
                __exitOnBack = false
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
            return LoginMethodFragmentArgs(__showPassword, __exitOnBack, __fromOnboardingV2)
        }
    }
}
