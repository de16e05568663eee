/*
 * Forwards only page views to Crashlytics as breadcrumb log lines; parameters are ignored, and
 * plain and timed events are dropped.
 */
package com.norrino.consumer.events

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.library.logging.LoggerExtension

class CrashlyticsLoggerExtension : LoggerExtension {
    override fun page(page: String, parameters: Map<String, Any>?) {
        FirebaseCrashlytics.getInstance().log("Page viewed: $page")
    }

    override fun event(event: String, parameters: Map<String, Any>?) {
        // no-op
    }

    override fun startTimedEvent(event: String) {
        // no-op
    }
}
