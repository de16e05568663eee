/*
 * Contract for analytics back ends, covering typed screen and action events, free-form named
 * events, and user identification. The default fromMapToProperties extension copies each entry of
 * a nullable map into Segment Properties, and a null map gives an empty Properties.
 */
package com.norrino.consumer.analytics

import com.segment.analytics.Properties

interface AnalyticsLoggable {
    fun <ScreenViewEventType : LoggableAnalyticsScreenViewEvent> log(event: ScreenViewEventType)
    fun <ActionEventType : LoggableAnalyticsUserActionEvent> log(event: ActionEventType)

    fun logUser(entityId: Int, sessionId: String)
    fun logUser(entityId: Long, email: String, name: String, lastName: String)
    fun log(event: String, properties: Map<String, Any?>?)

    fun Map<String, Any?>?.fromMapToProperties(): Properties {
        return if (this != null) {
            val properties = Properties()
            for (entry in entries) {
                properties[entry.key] = entry.value
            }
            properties
        } else Properties()
    }
}
