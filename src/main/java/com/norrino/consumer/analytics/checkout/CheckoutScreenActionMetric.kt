/*
 * Wraps one user action on the checkout screen as a loggable event. The action supplies the
 * tracked event name, and the location is always checkout.
 */
package com.norrino.consumer.analytics.checkout

import com.norrino.consumer.analytics.AnalyticsScreenLocation
import com.norrino.consumer.analytics.AnalyticsUserAction
import com.norrino.consumer.analytics.LoggableAnalyticsUserActionEvent

class CheckoutScreenActionMetric(val action: AnalyticsUserAction): LoggableAnalyticsUserActionEvent {


    override val screenName: AnalyticsScreenLocation
        get() = AnalyticsScreenLocation.CHECKOUT

    override val description: AnalyticsUserAction
        get() = action

    override val trackEvent: String
        get() = action.event

    /**
     * Built once, when the object is created. The screenName getter returns a constant, so reading
     * it here is safe even during initialization.
     */
    override val properties: Map<String, Any> = mutableMapOf(
            "description" to action.description,
            "location" to screenName.description
        )
}
