/*
 * Carries the checkout screen's single navigation argument, whether it was opened from a deep
 * link, to and from a Bundle under the key isFromDeepLink.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment

import android.os.Bundle
import androidx.navigation.NavArgs

data class HugeCheckoutFragmentArgs(val isFromDeepLink: Boolean = false) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromDeepLink", this.isFromDeepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HugeCheckoutFragmentArgs {
            bundle.classLoader = HugeCheckoutFragmentArgs::class.java.classLoader
            val __isFromDeepLink: Boolean
            // A missing key reads as false, matching the constructor default, so an empty Bundle
            // gives isFromDeepLink = false.
            if (bundle.containsKey("isFromDeepLink")) {
                __isFromDeepLink = bundle.getBoolean("isFromDeepLink")
            } else {
                __isFromDeepLink = false
            }

            return HugeCheckoutFragmentArgs(__isFromDeepLink)
        }
    }
}
