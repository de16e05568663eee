/*
 * Same timing wrapper as the metric-event overload, but it takes the event name and optional
 * properties directly. Null properties leave only the duration entry.
 */
package com.obridex.androidmessaging.v2.core.data.analytics

import kotlinx.coroutines.coroutineScope

suspend fun <T> MessagingAnalyticsLogger.logTimedEvent(
    action: suspend () -> T,
    eventName: String,
    eventProperties: Map<String, Any>? = null
): T {
    return coroutineScope {
        val startTime = System.currentTimeMillis()

        // Timing stops when action returns, and a thrown exception skips the log call.
        action().also {
            logEvent(
                eventName = eventName,
                eventProperties = eventProperties.orEmpty() + mapOf(
                    "duration" to System.currentTimeMillis() - startTime
                )
            )
        }
    }
}
