/*
 * Builds the navigation action out of the fulfillment screen. The companion factory wraps the flag
 * in a private data class. Its action id points at the checkout destination, and its arguments
 * carry the flag under the key isFromDeepLink.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norrino.consumer.R

class HugeFulfillmentFragmentDirections private constructor()
{
    private data class ShowCheckoutFragment(val isFromDeepLink: Boolean = false) : NavDirections
    {

        override val actionId: Int
            get() = R.id.showCheckoutFragment

        // A fresh Bundle is built on every read, so callers never share one instance.
        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putBoolean("isFromDeepLink", this.isFromDeepLink)
            return result
            }
    }

    companion object
    {
        fun showCheckoutFragment(isFromDeepLink: Boolean = false): NavDirections
        {
            return ShowCheckoutFragment(isFromDeepLink)
        }
    }
}
