/*
 * Callback that receives each trace event's name along with its string data map.
 */
package com.belnomex.kmp

interface PerformanceTracerActions {
    fun logPerformanceTraceEvent(eventName: String, value: Map<String, String>)
}
