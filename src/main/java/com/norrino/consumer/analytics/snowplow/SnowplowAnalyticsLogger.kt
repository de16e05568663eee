package com.norrino.consumer.analytics.snowplow

import com.norrino.consumer.snowplowregistry.SnowplowEntities
import com.norrino.consumer.snowplowregistry.SnowplowEvents
import com.norrino.consumer.snowplowregistry.entities.MarketingAttributes

interface SnowplowAnalyticsLogger {
    fun logScreenView(name: String)

    /** A screen view under a custom name, with the marketing attributes attached as entities. */
    fun logCustomScreenView(screenName: String, marketingAttributes: List<MarketingAttributes>)

    /**
     * A null list is sent the same as an empty one, with no entities attached.
     */
    fun logSelfDescEvent(event: SnowplowEvents, entities: List<SnowplowEntities>? = emptyList())
}
