package com.obridex.androidmessaging.v2.core.data.analytics

import kotlinx.coroutines.CoroutineScope

/**
 * Sends messaging analytics events to the host app's event pipeline.
 */
interface MessagingAnalyticsLogger {
    val scope: CoroutineScope

    suspend fun logEvent(eventName: String, eventProperties: Map<String, Any?>?)
}
