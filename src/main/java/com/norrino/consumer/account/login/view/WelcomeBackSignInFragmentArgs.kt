/*
 * Holds two navigation arguments, a deep-link string and an exit-on-back flag, and moves them in
 * and out of a Bundle or a SavedStateHandle under the keys "returnPageDeepLink" and "exitOnBack".
 * The writers store both values unconditionally. The readers fall back to the constructor
 * defaults, "" and false, when a key is absent, but throw IllegalArgumentException when a key is
 * present with a null value.
 */
package com.norrino.consumer.account.login.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WelcomeBackSignInFragmentArgs(
    val returnPageDeepLink: String = "",
    val exitOnBack: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These key strings must match the ones fromBundle and fromSavedStateHandle read, or the
        // values silently fall back to their defaults on the other side.
        result.putString("returnPageDeepLink", this.returnPageDeepLink)
        result.putBoolean("exitOnBack", this.exitOnBack)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("returnPageDeepLink", this.returnPageDeepLink)
        result.set("exitOnBack", this.exitOnBack)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeBackSignInFragmentArgs {
            // Sets the class loader before any read, so values unparcelled from this bundle
            // resolve against this app's classes.
            bundle.classLoader = WelcomeBackSignInFragmentArgs::class.java.classLoader
            val __returnPageDeepLink : String?
            if (bundle.containsKey("returnPageDeepLink")) {
                __returnPageDeepLink = bundle.getString("returnPageDeepLink")
                // A key that is present but null is an error, unlike a missing key: a bundle
                // holding only returnPageDeepLink=null throws, while an empty bundle yields ("",
                // false).
                if (__returnPageDeepLink == null) {
                    throw IllegalArgumentException("Argument \"returnPageDeepLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                __returnPageDeepLink = ""
            }
            val __exitOnBack : Boolean
            if (bundle.containsKey("exitOnBack")) {
                __exitOnBack = bundle.getBoolean("exitOnBack")
            } else {
                __exitOnBack = false
            }
            return WelcomeBackSignInFragmentArgs(__returnPageDeepLink, __exitOnBack)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WelcomeBackSignInFragmentArgs {
            val __returnPageDeepLink : String?
            if (savedStateHandle.contains("returnPageDeepLink")) {
                __returnPageDeepLink = savedStateHandle["returnPageDeepLink"]
                if (__returnPageDeepLink == null) {
                    throw IllegalArgumentException("Argument \"returnPageDeepLink\" is marked as non-null but was passed a null value")
                }
            } else {
                __returnPageDeepLink = ""
            }
            // This is nullable because reading a SavedStateHandle can yield null, whereas
            // Bundle.getBoolean returns a plain Boolean, so only this path needs the null check.
            val __exitOnBack : Boolean?
            if (savedStateHandle.contains("exitOnBack")) {
                __exitOnBack = savedStateHandle["exitOnBack"]
                if (__exitOnBack == null) {
                    throw IllegalArgumentException("Argument \"exitOnBack\" of type boolean does not support null values")
                }
            } else {
                __exitOnBack = false
            }
            return WelcomeBackSignInFragmentArgs(__returnPageDeepLink, __exitOnBack)
        }
    }
}
