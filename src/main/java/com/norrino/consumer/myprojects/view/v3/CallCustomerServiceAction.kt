/*
 * Starts a phone call to the customer service number held in string resources.
 */
package com.norrino.consumer.myprojects.view.v3

import com.norrino.consumer.R
import com.norrino.consumer.utility.ContactUtility

/** Calls customer service. */
private class CallCustomerServiceAction(private val fragment: MyProjectsFragment) : () -> Unit {
    override fun invoke() {
        // The number and context are read at invoke time; requireContext throws if the fragment is
        // detached.
        ContactUtility.call(
            fragment.getString(R.string.dedicated_pro_alert_customer_service_phone_number),
            fragment.requireContext()
        )
    }
}
