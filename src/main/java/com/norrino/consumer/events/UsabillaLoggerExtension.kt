/*
 * Forwards each logged event and page view to Usabilla as an event after a Timber debug line; a
 * null name is dropped, and parameters only appear in that log line.
 */
package com.norrino.consumer.events

import android.content.Context

import com.norrino.library.logging.LoggerExtension
import com.usabilla.sdk.ubform.Usabilla

import timber.log.Timber

class UsabillaLoggerExtension constructor(val context: Context) : LoggerExtension {
    override fun event(event: String?, parameters: Map<String, Any>?) {
        event?.let {
            Timber.d("Usabilla Logger event $it with params: $parameters")
            Usabilla.sendEvent(context, it)
        }
    }

    /**
     * Pages go through the same sendEvent call as events, so Usabilla receives both the same way.
     */
    override fun page(page: String?, parameters: Map<String, Any>?) {
        page?.let {
            Timber.d("Usabilla Logger page event $it with params: $parameters")
            Usabilla.sendEvent(context, it)
        }
    }
}
