/*
 * Describes one view of the checkout screen for analytics. The location is fixed, and the
 * properties map is filled once when the object is created.
 */
package com.norrino.consumer.analytics.checkout

import com.norrino.consumer.analytics.AnalyticsScreenLocation
import com.norrino.consumer.analytics.LoggableAnalyticsScreenViewEvent
import java.util.Locale

class CheckoutScreenDisplayMetric: LoggableAnalyticsScreenViewEvent {
    override val screenName: AnalyticsScreenLocation
        get() = AnalyticsScreenLocation.CHECKOUT
    override val properties: Map<String, Any> = mutableMapOf(
            "location" to screenName.description,
            "description" to screenName.description.lowercase(Locale.getDefault())
        )

}
