/*
 * Records a user action that came through a deep link. The event is tagged with the link's id, and
 * the location is always the deep link screen.
 */
package com.norrino.consumer.analytics.deepLink

import com.norrino.consumer.analytics.AnalyticsScreenLocation
import com.norrino.consumer.analytics.AnalyticsUserAction
import com.norrino.consumer.analytics.LoggableAnalyticsUserActionEvent

class DeepLinkScreenActionMetric(val action: AnalyticsUserAction, val linkId: String): LoggableAnalyticsUserActionEvent {

    override val screenName: AnalyticsScreenLocation
        get() = AnalyticsScreenLocation.DEEP_LINK

    override val description: AnalyticsUserAction
        get() = action

    override val trackEvent: String
        get() = action.event


    /**
     * Holds only the link id. Unlike the other action metrics in these files, it adds neither the
     * action description nor the location.
     */
    override val properties: Map<String, Any> = mutableMapOf(
            "linkId" to linkId
        )
}
