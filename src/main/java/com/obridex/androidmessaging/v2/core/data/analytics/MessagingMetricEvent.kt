package com.obridex.androidmessaging.v2.core.data.analytics

/**
 * An event with its own name and properties, as MessagingAnalyticsLogger logs it.
 */
interface MessagingMetricEvent {
    val eventName: String
    val eventProperties: Map<String, Any>?
}
