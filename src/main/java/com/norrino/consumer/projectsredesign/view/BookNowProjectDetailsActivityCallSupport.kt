/*
 * Each time this function is invoked, it starts a call to the customer service number from the
 * activity's string resources.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.R
import com.norrino.consumer.utility.ContactUtility

private class BookNowProjectDetailsActivityCallSupport(
    private val activity: BookNowProjectDetailsActivity,
) : () -> Unit {
    override fun invoke() {
        ContactUtility.call(
            activity.getString(R.string.dedicated_pro_alert_customer_service_phone_number),
            activity,
        )
    }
}
