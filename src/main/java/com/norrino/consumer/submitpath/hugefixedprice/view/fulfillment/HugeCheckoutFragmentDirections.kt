/*
 * Provides the navigation action from checkout to the confirmation screen; the private constructor
 * leaves only the companion function to use.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.R

class HugeCheckoutFragmentDirections private constructor() {
    companion object {
        fun showConfirmationFragment(): NavDirections = ActionOnlyNavDirections(R.id.showConfirmationFragment)
    }
}
