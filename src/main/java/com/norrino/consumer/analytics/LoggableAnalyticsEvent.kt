/*
 * Base for analytics events: the key-value properties sent with each event.
 */
package com.norrino.consumer.analytics

interface LoggableAnalyticsEvent {
    val properties: Map<String, Any?>
}
