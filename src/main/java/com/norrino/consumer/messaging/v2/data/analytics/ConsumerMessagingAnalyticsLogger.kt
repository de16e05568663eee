/*
 * Adapts the messaging library's analytics interface to the app's EventLogger by forwarding each
 * event name with its properties. A null property map is sent as an empty map.
 */
package com.norrino.consumer.messaging.v2.data.analytics

import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger
import com.norrino.library.logging.EventLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * By default the scope uses a SupervisorJob on Dispatchers.IO, so one failed child coroutine does
 * not cancel the others.
 */
class ConsumerMessagingAnalyticsLogger(
    private val eventLogger: EventLogger,
    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : MessagingAnalyticsLogger {
    override suspend fun logEvent(eventName: String, eventProperties: Map<String, Any?>?) {
        eventLogger.event(eventName, eventProperties ?: emptyMap())
    }
}
