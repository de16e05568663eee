/*
 * Checks the tracer through a recording action that asserts every event uses the performance-trace
 * name. A page is timed from its first start to its first stop, and a trace still open at
 * backgrounding is expected to log a null duration when it is stopped.
 */
package com.belnomex.kmp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PerformanceTracerTest {
    private val events = mutableListOf<Map<String, String>>()
    private val tracer = PerformanceTracer(object : PerformanceTracerActions {
        override fun logPerformanceTraceEvent(eventName: String, value: Map<String, String>) {
            assertEquals(PerformanceTracer.performanceTrace, eventName)
            events += value
        }
    })

    @Test
    fun tracesAPageOnceAndDropsOpenTracesWhenBackgrounded() {
        tracer.startTrace("Home")
        Thread.sleep(20)
        tracer.startTrace("Home") // ignored: the first start stands
        tracer.stopTrace("Home")
        tracer.stopTrace("Home") // nothing left to stop
        assertEquals("Home", events.single()[PerformanceTracer.PAGE_NAME])
        // The duration is logged as text in seconds; after a 20 ms sleep it must be at least 0.02.
        assertTrue(events.single()[PerformanceTracer.DURATION]!!.removeSuffix(" seconds").toDouble() >= 0.02)

        tracer.startTrace("Search")
        tracer.appBackgrounded()
        tracer.stopTrace("Search")
        // The second and last event.
        assertEquals(mapOf(PerformanceTracer.PAGE_NAME to "Search", PerformanceTracer.DURATION to "null"), events.last())
        assertEquals(2, events.size)
    }
}
