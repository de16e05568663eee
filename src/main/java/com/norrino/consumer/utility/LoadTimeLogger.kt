/*
 * Logs at most one page load analytics event per measurement. Every logging method checks and then
 * sets the shared hasBeenLogged flag, so later calls do nothing until resetLogger or start clears
 * it. Successful loads send a "Page Load" event with the elapsed milliseconds and page name;
 * failures send "Page Load Failed". Caller extras are merged in but never overwrite the built-in
 * keys.
 */
package com.norrino.consumer.utility

import com.norrino.library.logging.EventLogger
import java.util.Date
import javax.inject.Inject

open class LoadTimeLogger @Inject constructor(private val eventLogger: EventLogger) {

    /**
     * This flag is shared by all logging methods, so one instance tracks one load at a time.
     */
    private var hasBeenLogged: Boolean = false

    fun onPageLoaded(
        startTime: Long,
        endTime: Long,
        pageName: String,
        extraParams: Map<String, Any?>? = null
    ) {
        if (!hasBeenLogged) {
            // Example: start 1000 and end 1450 log millisecondsToLoad 450.
            val loadTimeInMilliseconds = endTime - startTime
            val params: MutableMap<String, Any?> = mutableMapOf(
                "millisecondsToLoad" to loadTimeInMilliseconds,
                "pageName" to pageName
            )
            extraParams?.let {
                for ((key, value) in it) {
                    // Built-in keys win, so an extra pageName or millisecondsToLoad is ignored.
                    if (key !in params.keys) {
                        params[key] = value
                    }
                }
            }
            eventLogger.event("Page Load", params)
            hasBeenLogged = true
        }
    }

    fun onPageLoaded(
        startTime: Long,
        pageName: String,
        extraParams: Map<String, Any?>? = null
    ) {
        if (!hasBeenLogged) {
            // The timing ends at the current wall-clock time in epoch milliseconds, so startTime
            // must be taken on the same clock.
            val now = Date().time
            val loadTimeInMilliseconds = now - startTime
            val params: MutableMap<String, Any?> = mutableMapOf(
                "millisecondsToLoad" to loadTimeInMilliseconds,
                "pageName" to pageName
            )
            extraParams?.let {
                for ((key, value) in it) {
                    if (key !in params.keys) {
                        params[key] = value
                    }
                }
            }
            eventLogger.event("Page Load", params)
            hasBeenLogged = true
        }
    }

    fun onPageLoadFailed(pageName: String, extraParams: Map<String, Any?>? = null) {
        if (!hasBeenLogged) {
            // Failure events carry no timing, only the page name and extras.
            val params: MutableMap<String, Any?> = mutableMapOf("pageName" to pageName)
            extraParams?.let {
                for ((key, value) in it) {
                    if (key !in params.keys) {
                        params[key] = value
                    }
                }
            }
            eventLogger.event("Page Load Failed", params)
            hasBeenLogged = true
        }
    }

    fun logNullPageLoadTime(pageName: String) {
        if (!hasBeenLogged) {
            // The string "null" is sent in place of a number, and there are no extras.
            val params: MutableMap<String, Any?> = mutableMapOf(
                "millisecondsToLoad" to "null",
                "pageName" to pageName
            )
            eventLogger.event("Page Load", params)
            hasBeenLogged = true
        }
    }

    fun resetLogger() {
        // This must run before the next load is measured, or that load's logs are skipped.
        hasBeenLogged = false
    }

    /**
     * Starts a new measurement of [action], so its next logEvent is logged.
     */
    fun start(action: LoadTimeAction) = resetLogger()

    /**
     * Zero is passed as the start, so timeElapsed is logged directly as the load time with the
     * action's name as pageName. Example: 320 logs millisecondsToLoad 320.
     */
    fun logEvent(action: LoadTimeAction, timeElapsed: Long, extraParams: Map<String, Any?>) =
        onPageLoaded(0, timeElapsed, action.name, extraParams)
}
