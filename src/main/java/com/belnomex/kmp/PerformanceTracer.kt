/*
 * Times named intervals and reports each one through PerformanceTracerActions as a page-name and
 * duration map. startTrace stores a start time in epoch milliseconds under the name, and stopTrace
 * reports the elapsed time and removes that entry. appBackgrounded reports every open trace with
 * the duration "null" and then clears them all.
 */
package com.belnomex.kmp

import kotlinx.datetime.Clock
import kotlin.math.roundToInt

class PerformanceTracer(private val actions: PerformanceTracerActions) {

    companion object {
        const val PAGE_NAME = "Page Name"
        const val DURATION = "Duration"
        const val performanceTrace = "Performance Trace"
        const val traceHome = "Home"
    }

    private val currentTraces = mutableMapOf<String, Long>()

    fun startTrace(name: String) {
        // A repeated start is ignored, so the earliest start time stays in place.
        if (currentTraces.containsKey(name)) {
            println("Trace $name already exists in performance trace map")
            return
        }
        val startTime = Clock.System.now().toEpochMilliseconds()
        currentTraces[name] = startTime
    }

    fun stopTrace(name: String) {
        if (!currentTraces.containsKey(name)) {
            println("Key name $name does not exist in performance trace map")
            return
        }
        val timeEnded = Clock.System.now().toEpochMilliseconds()
        // For example, 1234 ms becomes 1.234 seconds, which rounds to 1.23 and is sent as "1.23
        // seconds".
        val value = timeEnded.minus(currentTraces[name] ?: 0L)
        val duration =
            "${(value.toDouble().div(1000)).roundToTwoDecimalPlaces()} seconds"

        val dataMap = mapOf<String, String>(
            PAGE_NAME to name,
            DURATION to duration,
        )
        actions.logPerformanceTraceEvent(performanceTrace, dataMap)
        currentTraces.remove(name)
    }

    private fun Double.roundToTwoDecimalPlaces(): Double = (this * 100.0).roundToInt() / 100.0

    fun appBackgrounded() {
        currentTraces.forEach { (key, _) ->
            actions.logPerformanceTraceEvent(
                performanceTrace,
                mapOf(PAGE_NAME to key, DURATION to "null")
            )
        }
        currentTraces.clear()
    }
}
