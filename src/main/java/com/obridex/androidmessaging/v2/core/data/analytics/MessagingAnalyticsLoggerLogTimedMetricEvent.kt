/*
 * Runs a suspend action, then logs the given metric event with an added "duration" property: the
 * wall-clock milliseconds the action took.
 */
package com.obridex.androidmessaging.v2.core.data.analytics

import kotlinx.coroutines.coroutineScope

suspend fun <T> MessagingAnalyticsLogger.logTimedEvent(
    action: suspend () -> T,
    event: MessagingMetricEvent
): T {
    return coroutineScope {
        val startTime = System.currentTimeMillis()

        // The log call runs only after action returns, so if action throws, nothing is logged. The
        // "duration" entry replaces any existing one, since the right-hand map wins in plus.
        action().also {
            logEvent(
                eventName = event.eventName,
                eventProperties = event.eventProperties.orEmpty() + mapOf(
                    "duration" to System.currentTimeMillis() - startTime
                )
            )
        }
    }
}
