/*
 * Sends Timber log calls to crash reporting: only warnings and errors pass the priority check, and
 * non-empty messages become Crashlytics log lines at a matching level. Throwables that match no
 * exclusion predicate are also sent to Crashlytics, and Twilio errors are recorded in New Relic
 * with their metadata.
 */
package com.norrino.consumer.logging.timber

import android.util.Log
import com.obridex.androidmessaging.v2.core.data.error.TwilioError
import com.norrino.consumer.logging.NewRelicLogger
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogLevel
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.consumer.utility.crashlytics.CrashlyticsUtility
import timber.log.Timber

class ReleaseTree(
    private val crashlyticsLogger: CrashlyticsLogger = CrashlyticsUtility.instance,
    private val newRelicLogger: NewRelicLogger = NewRelicLogger(),
    private val exceptionExclusions: List<(Throwable) -> Boolean> = ReleaseTreeExceptionExclusions.all
) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Log the message to Crashlytics
        if (message.isNotEmpty()) {
            // Timber only reaches this method with WARN or ERROR because of the isLoggable
            // override below, so the other mapping branches are not hit on that path.
            val crashlyticsLevel = logPriorityToCrashlyticsLogLevel(priority)
            // Without a tag, the level string is put in front of the message so the level still
            // shows in the single-argument log.
            tag?.let {
                crashlyticsLogger.log(crashlyticsLevel, it, message)
            } ?: crashlyticsLogger.log("${crashlyticsLevel.levelString}: $message")
        }

        // Log the throwable for warnings and errors unless it is excluded
        if (t != null && isLoggable(t)) {
            // A warning adds only the throwable's text as a log line, and an error records it as
            // an exception; other priorities log nothing here.
            when (priority) {
                Log.WARN -> crashlyticsLogger.log(t.toString())
                Log.ERROR -> crashlyticsLogger.logException(t)
            }

            // This happens for both warnings and errors, once the exclusion check has passed.
            if (t is TwilioError) {
                newRelicLogger.recordException(t, t.metaData.toMap())
            }
        }
    }

    private fun logPriorityToCrashlyticsLogLevel(priority: Int): CrashlyticsLogLevel {
        return when (priority) {
            Log.DEBUG -> CrashlyticsLogLevel.DEBUG
            Log.INFO -> CrashlyticsLogLevel.INFO
            Log.WARN -> CrashlyticsLogLevel.WARN
            Log.ERROR -> CrashlyticsLogLevel.ERROR
            Log.ASSERT -> CrashlyticsLogLevel.ASSERT
            else -> CrashlyticsLogLevel.VERBOSE
        }
    }

    private fun isLoggable(throwable: Throwable): Boolean {
        // A throwable is reported only when no exclusion predicate matches; an empty list excludes
        // nothing.
        return exceptionExclusions.all { !it(throwable) }
    }

    /**
     * Timber checks this before calling log, so debug, info, verbose and assert calls are dropped.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean =
        priority == Log.ERROR || priority == Log.WARN
}
