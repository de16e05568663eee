/*
 * Sends page and event logs to New Relic as custom events, with the log kind as the event type. A
 * debug line is logged on success; otherwise the type, name and parameters go to the failure
 * callback.
 */
package com.norrino.library.logging

import com.newrelic.agent.android.NewRelic
import timber.log.Timber

/**
 * The default failure callback only writes a warning through Timber.
 */
class NewRelicLoggerExtension(
        private val onLogFailed: (String, String, Map<String, Any?>?) -> Unit = ::defaultOnLogFailed) : LoggerExtension {

    companion object {
        /**
         * Used as the New Relic event type for pages and passed as the type to the failure
         * callback.
         */
        const val PAGE_VISIT = "page view"
        const val APP_EVENT = "event"

        fun defaultOnLogFailed(type: String, event: String, parameters: Map<String, Any?>?) {
            Timber.w("New Relic Logger failed to log $type $event with $parameters")
        }
    }

    /**
     * The body is empty, so timed events are never recorded.
     */
    override fun startTimedEvent(event: String) {
    }

    override fun event(event: String, parameters: Map<String, Any?>?) {
        // The Boolean result of recordCustomEvent chooses between the debug log and the failure
        // callback.
        if (NewRelic.recordCustomEvent(APP_EVENT, event, parameters)) {
            Timber.d("New Relic Logger event $event with params: $parameters")
        } else {
            onLogFailed(APP_EVENT, event, parameters)
        }
    }

    override fun page(page: String, parameters: Map<String, Any?>?) {
        if (NewRelic.recordCustomEvent(PAGE_VISIT, page, parameters)) {
            Timber.d("New Relic Logger $PAGE_VISIT $page with params: $parameters")
        } else {
            onLogFailed(PAGE_VISIT, page, parameters)
        }
    }
}
