package com.obridex.androidmessaging.v2.messages.data.analytics

import com.obridex.androidmessaging.v2.core.data.analytics.PageLoadLogger

/**
 * The host app's logger for message thread events.
 */
interface MessageThreadEventLogger : PageLoadLogger {
    suspend fun log(event: MessageThreadAnalyticsEvent)
}
