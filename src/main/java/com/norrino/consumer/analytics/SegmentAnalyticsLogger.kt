/*
 * Implements AnalyticsLoggable on a Segment Analytics instance. Screen events go to screen, while
 * action and free-form events go to track, and each converts its property map through
 * fromMapToProperties. The logUser overloads send identify calls keyed by the entity id as a
 * string.
 */
package com.norrino.consumer.analytics

import com.segment.analytics.Analytics
import com.segment.analytics.Options
import com.segment.analytics.Traits

class SegmentAnalyticsLogger(private val analytics: Analytics) : AnalyticsLoggable {

    override fun <ScreenViewEventType : LoggableAnalyticsScreenViewEvent> log(event: ScreenViewEventType) {
        // Every screen view is sent under the fixed name "Screen" with no category, and screenName
        // is not passed, so only the properties tell screens apart.
        analytics.screen(null, "Screen", event.properties.fromMapToProperties())

    }

    override fun <ActionEventType : LoggableAnalyticsUserActionEvent> log(event: ActionEventType) {
        analytics.track(event.trackEvent, event.properties.fromMapToProperties())
    }

    override fun log(event: String, properties: Map<String, Any?>?) {
        analytics.track(event, properties.fromMapToProperties())
    }

    /**
     * Logs user traits that identifies a user into the analytics provider.
     */
    override fun logUser(entityId: Int, sessionId: String) {
        // Only sessionId is attached as a trait, and the Int id becomes the Segment user id, so 42
        // becomes "42".
        val traits = Traits().apply {
            put("sessionId", sessionId)
        }
        analytics.identify(entityId.toString(), traits, Options())
    }

    override fun logUser(entityId: Long, email: String, name: String, lastName: String) {
        val traits = Traits().apply {
            putEmail(email)
            put("consumerEntityId", entityId.toString())
            putFirstName(name)
            putLastName(lastName)
        }
        analytics.identify(entityId.toString(), traits, Options())
    }
}
