/*
 * Wraps one user action on the payment screen as a loggable event. The action supplies the tracked
 * event name, and the location is always payment.
 */
package com.norrino.consumer.analytics.payment

import com.norrino.consumer.analytics.AnalyticsScreenLocation
import com.norrino.consumer.analytics.AnalyticsUserAction
import com.norrino.consumer.analytics.LoggableAnalyticsUserActionEvent

class PaymentScreenActionMetric(val action: AnalyticsUserAction) : LoggableAnalyticsUserActionEvent {
    override val screenName: AnalyticsScreenLocation
        get() = AnalyticsScreenLocation.PAYMENT

    override val description: AnalyticsUserAction
        get() = action

    override val trackEvent: String
        get() = action.event

    /**
     * Filled once from action.description and the fixed payment location. Later changes to the
     * action's text are not reflected here.
     */
    override val properties: Map<String, Any> = mutableMapOf(
            "description" to action.description,
            "location" to screenName.description
        )
}
