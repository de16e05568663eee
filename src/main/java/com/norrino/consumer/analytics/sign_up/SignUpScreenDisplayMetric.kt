/*
 * Describes one view of the sign-up screen for analytics. Its properties hold only the sign-up
 * location, set once when the object is created.
 */
package com.norrino.consumer.analytics.sign_up

import com.norrino.consumer.analytics.AnalyticsScreenLocation
import com.norrino.consumer.analytics.LoggableAnalyticsScreenViewEvent

class SignUpScreenDisplayMetric : LoggableAnalyticsScreenViewEvent{
    override val screenName: AnalyticsScreenLocation
        get() = AnalyticsScreenLocation.SIGN_UP
    override val properties: Map<String, Any> = mutableMapOf(
            "location" to screenName.description
        )
}
