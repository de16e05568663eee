/*
 * Times one profile page load and reports it to a LoadTimeLogger and a Firebase Performance trace.
 * startTracking opens a trace and stamps the start time. Whichever of pageLoaded, pageFailedToLoad
 * or pauseLogger runs first reports once and stops the trace. Later calls to any of them are
 * ignored until resetLogger clears the flag and restamps the start.
 */
package com.norrino.consumer.proprofile

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.norrino.consumer.utility.LoadTimeLogger
import java.util.Date
import javax.inject.Inject

class ProProfilePerformanceLogger @Inject constructor(
    private val loadTimeLogger: LoadTimeLogger,
    private val firebasePerformance: FirebasePerformance,
) {
    private var hasLoggedPageLoadTime = false
    private var profileTrace: Trace? = null
    /**
     * This is stamped at construction, so if startTracking is never called, pageLoaded measures
     * from when the object was created.
     */
    private var profileStartTime: Long = Date().time

    fun startTracking(pageName: String) {
        profileTrace = firebasePerformance.newTrace(pageName).apply { start() }
        profileStartTime = Date().time
    }

    fun pageLoaded(pageName: String, extraParams: Map<String, *>? = null) {
        if (hasLoggedPageLoadTime) return
        hasLoggedPageLoadTime = true
        loadTimeLogger.onPageLoaded(profileStartTime, Date().time, pageName, extraParams)
        profileTrace?.stop()
    }

    fun pageFailedToLoad(pageName: String) {
        if (hasLoggedPageLoadTime) return
        hasLoggedPageLoadTime = true
        loadTimeLogger.onPageLoadFailed(pageName)
        profileTrace?.stop()
    }

    fun pauseLogger(pageName: String) {
        if (hasLoggedPageLoadTime) return
        hasLoggedPageLoadTime = true
        loadTimeLogger.logNullPageLoadTime(pageName)
        profileTrace?.stop()
    }

    fun resetLogger() {
        hasLoggedPageLoadTime = false
        profileStartTime = Date().time
    }
}
