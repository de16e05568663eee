/*
 * Times app launch from startTracking, or from construction if that is never called, and
 * stopTracking logs it together with the summed start-to-stop span of each dependency.
 */
package com.norrino.consumer

import com.norrino.library.logging.EventLogger

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLoadTimeLogger @Inject constructor(
    private val eventLogger: EventLogger
) {

    private var startTime: Long = Date().time
    private val steps = mutableMapOf<String, Long>()
    private var totalDependencyLoadTime = 0L

    fun startTracking() {
        startTime = Date().time
    }

    fun startDependencyTracking(dependency: String): Long? =
        steps.put(dependency, Date().time)

    fun stopDependencyTracking(dependency: String): Unit? =
        steps[dependency]?.let {
            // A stop with no matching start does nothing; the start entry is kept, so a second
            // stop adds the span again.
            totalDependencyLoadTime += (Date().time - it)
        }

    fun stopTracking() {
        eventLogger.event(
            "App Load Time",
            mutableMapOf(
                "App Dependencies Timing (Aggregate)" to totalDependencyLoadTime,
                "App Total Launch Time" to (Date().time - startTime)
            )
        )
    }
}
