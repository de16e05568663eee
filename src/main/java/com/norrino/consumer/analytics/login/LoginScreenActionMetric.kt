/*
 * Wraps one user action on the login screen as a loggable event. The action supplies the tracked
 * event name, and the location is always login.
 */
package com.norrino.consumer.analytics.login

import com.norrino.consumer.analytics.AnalyticsScreenLocation
import com.norrino.consumer.analytics.AnalyticsUserAction
import com.norrino.consumer.analytics.LoggableAnalyticsUserActionEvent

class LoginScreenActionMetric(val action: AnalyticsUserAction): LoggableAnalyticsUserActionEvent {

    override val screenName: AnalyticsScreenLocation
        get() = AnalyticsScreenLocation.LOGIN

    override val description: AnalyticsUserAction
        get() = action

    override val trackEvent: String
        get() = action.event

    /**
     * Exposed as a MutableMap, so callers can add or replace entries after construction. It starts
     * with the action description and the login location.
     */
    override val properties: MutableMap<String, Any> = mutableMapOf(
            "description" to action.description,
            "location" to screenName.description
        )

}
