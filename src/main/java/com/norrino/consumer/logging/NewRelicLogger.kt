/*
 * Sends handled exceptions, app events and page views to New Relic. Timber logs a debug line when
 * the agent reports success and a warning when it reports failure.
 */
package com.norrino.consumer.logging

import com.newrelic.agent.android.NewRelic
import timber.log.Timber

class NewRelicLogger {

    fun recordException(throwable: Throwable, attributes: Map<String, Any?>? = null) {
        // recordHandledException returns whether the agent accepted the exception; attributes may
        // be null.
        if(NewRelic.recordHandledException(throwable, attributes)) {
            Timber.d("Logged exception to New Relic: $throwable, $attributes")
        } else {
            onLogToNewRelicFailed("NewRelic.recordHandledException failed: $throwable, $attributes")
        }
    }

    fun event(event: String, parameters: Map<String, Any?>?) {
        if (NewRelic.recordCustomEvent(APP_EVENT, event, parameters)) {
            Timber.d("New Relic Logger event $event with params: $parameters")
        } else {
            onLogToNewRelicFailed("New Relic Logger event failed: $event with params: $parameters")
        }
    }

    /**
     * Page views use the same custom-event call and differ only in the event type constant.
     */
    fun page(page: String, parameters: Map<String, Any?>?) {
        if (NewRelic.recordCustomEvent(PAGE_VISIT, page, parameters)) {
            Timber.d("New Relic Logger page event $page with params: $parameters")
        } else {
            onLogToNewRelicFailed("New Relic Logger page event failed: $page with params: $parameters")
        }
    }

    private fun onLogToNewRelicFailed(message: String) =
        Timber.w(LogToNewRelicFailed(message))

    /**
     * The two event types under which custom events are recorded.
     */
    private companion object {
        const val APP_EVENT = "event"
        const val PAGE_VISIT = "page view"
    }
}
