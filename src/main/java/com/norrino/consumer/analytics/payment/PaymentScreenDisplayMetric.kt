/*
 * Describes one view of the payment screen for analytics. It takes a required blank-state flag
 * plus optional ids and error text, and each optional value becomes a property only when it is
 * present.
 */
package com.norrino.consumer.analytics.payment

import com.norrino.consumer.analytics.AnalyticsScreenLocation
import com.norrino.consumer.analytics.LoggableAnalyticsScreenViewEvent

class PaymentScreenDisplayMetric(
    val blankState: Boolean,
    val paymentUUIDS: String? = null,
    val consumerEntityId: String? = null,
    val providerEntityId: String? = null,
    val error: String? = null

) : LoggableAnalyticsScreenViewEvent {
    override val screenName: AnalyticsScreenLocation
        get() = AnalyticsScreenLocation.PAYMENT

    /**
     * createMap runs during construction. This works because the constructor values are set before
     * the body's initializers run.
     */
    override val properties: Map<String, Any> = createMap()

    private fun createMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        map["location"] = screenName.description
        // Stored as the text "True" or "False" rather than as a Boolean.
        map["blank_state"] = if (blankState) "True" else "False"
        // Each null optional value is left out, because the map only accepts non-null Any values.
        paymentUUIDS?.let {
            map["paymentUuid"] = it
        }

        consumerEntityId?.let {
            map["consumerEntityId"] = it
        }

        providerEntityId?.let {
            map["providerEntityId"] = it
        }

        error?.let {
            map["error"] = it
        }

        return map
    }
}
