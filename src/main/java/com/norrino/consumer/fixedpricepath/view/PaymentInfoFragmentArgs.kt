/*
 * Carries the payment info screen's two navigation arguments, a deep-link flag and a deep-link
 * URL, and copies them into or out of a Bundle or SavedStateHandle under the same two keys. The
 * readers fall back to false and "" when a key is absent, which matches the constructor defaults.
 */
package com.norrino.consumer.fixedpricepath.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PaymentInfoFragmentArgs(
    public val isFromDeepLink: Boolean = false,
    public val deepLinkUrl: String? = ""
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromDeepLink", this.isFromDeepLink)
        result.putString("deepLinkUrl", this.deepLinkUrl)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromDeepLink", this.isFromDeepLink)
        result.set("deepLinkUrl", this.deepLinkUrl)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PaymentInfoFragmentArgs {
            // This is set before any read, so values in the bundle are unparcelled with this
            // class's class loader.
            bundle.setClassLoader(PaymentInfoFragmentArgs::class.java.classLoader)
            val __isFromDeepLink : Boolean
            if (bundle.containsKey("isFromDeepLink")) {
                __isFromDeepLink = bundle.getBoolean("isFromDeepLink")
            } else {
                __isFromDeepLink = false
            }
            val __deepLinkUrl : String?
            if (bundle.containsKey("deepLinkUrl")) {
                // A key that is present with a null value yields a null URL, not the empty
                // default, which the nullable type allows.
                __deepLinkUrl = bundle.getString("deepLinkUrl")
            } else {
                __deepLinkUrl = ""
            }
            return PaymentInfoFragmentArgs(__isFromDeepLink, __deepLinkUrl)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentInfoFragmentArgs {
            val __isFromDeepLink : Boolean?
            if (savedStateHandle.contains("isFromDeepLink")) {
                __isFromDeepLink = savedStateHandle["isFromDeepLink"]
                // An absent key means false, but a key stored with a null value cannot become a
                // Boolean, so it is rejected here.
                if (__isFromDeepLink == null) {
                    throw IllegalArgumentException("Argument \"isFromDeepLink\" of type boolean does not support null values")
                }
            } else {
                __isFromDeepLink = false
            }
            val __deepLinkUrl : String?
            if (savedStateHandle.contains("deepLinkUrl")) {
                // Unlike the flag, a stored null is kept as it is.
                __deepLinkUrl = savedStateHandle["deepLinkUrl"]
            } else {
                __deepLinkUrl = ""
            }
            return PaymentInfoFragmentArgs(__isFromDeepLink, __deepLinkUrl)
        }
    }
}
