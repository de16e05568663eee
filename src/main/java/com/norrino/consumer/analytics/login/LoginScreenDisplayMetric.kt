/*
 * Describes one view of the login screen for analytics. Its properties hold only the login
 * location, set once when the object is created.
 */
package com.norrino.consumer.analytics.login

import com.norrino.consumer.analytics.AnalyticsScreenLocation
import com.norrino.consumer.analytics.LoggableAnalyticsScreenViewEvent

class LoginScreenDisplayMetric : LoggableAnalyticsScreenViewEvent {
    override val screenName: AnalyticsScreenLocation
        get() = AnalyticsScreenLocation.LOGIN

    override val properties: Map<String, Any> = mutableMapOf(

            "location" to screenName.description
        )

}
