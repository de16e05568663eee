/*
 * Builds a coroutine dispatcher backed by one named daemon thread, which sets its own priority
 * before running work and logs a warning if that call fails.
 */
package com.twilio.util

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

fun newSingleThreadCoroutineContext(name: String): CoroutineDispatcher =
    Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread({
            // This runs on the new thread itself, so the priority change applies to it and not to
            // the caller.
            setThreadPriority(-1)
            runnable.run()
        }, name).apply { isDaemon = true }
    }.asCoroutineDispatcher()

private fun setThreadPriority(priority: Int) {
    // Any Throwable, errors included, is caught and only logged.
    try {
        android.os.Process.setThreadPriority(priority)
    } catch (e: Throwable) {
        TwilioLogger
            .getLogger("setThreadPriority")
            .w("Exception in Process.setThreadPriority($priority)", e)
    }
}
