/*
 * Passes the customer service number from string resources to ContactUtility.call; requireContext
 * throws if the fragment is detached when invoked.
 */
package com.norrino.consumer.home

import com.norrino.consumer.R
import com.norrino.consumer.utility.ContactUtility

internal class CallCustomerServiceAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        ContactUtility.call(fragment.getString(R.string.dedicated_pro_alert_customer_service_phone_number), fragment.requireContext())
    }
}
