package com.norrino.consumer.analytics.snowplow

import com.norrino.consumer.snowplowregistry.SnowplowEntities
import com.norrino.consumer.snowplowregistry.SnowplowEvents

interface SnowplowAnalyticsLogger {
    fun logScreenView(name: String)

    /**
     * A null list is sent the same as an empty one, with no entities attached.
     */
    fun logSelfDescEvent(event: SnowplowEvents, entities: List<SnowplowEntities>? = emptyList())
}
