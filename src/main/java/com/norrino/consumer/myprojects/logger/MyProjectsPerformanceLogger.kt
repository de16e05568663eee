/*
 * Measures load time for the open and done sections of My Projects, reporting each to a Firebase
 * Performance trace and to LoadTimeLogger. startTracking starts both traces and records start
 * times. After that, each section finishes at most once, by whichever of its loaded, failed or
 * pause calls comes first, until resetLogger clears the flags.
 */
package com.norrino.consumer.myprojects.logger

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.norrino.consumer.utility.LoadTimeLogger
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyProjectsPerformanceLogger @Inject constructor(
    private val loadTimeLogger: LoadTimeLogger, private val firebasePerformance: FirebasePerformance
) {
    /**
     * Null until startTracking runs, so the safe stop calls do nothing before then.
     */
    private var openProjectsTrace: Trace? = null
    private var doneProjectsTrace: Trace? = null
    private var openProjectsStartTime: Long = 0L
    private var doneProjectsStartTime: Long = 0L
    /**
     * Once set, every later finish call for that section does nothing; only resetLogger clears
     * these, and startTracking leaves them unchanged.
     */
    private var hasLoggedOpenProjectsLoadTime = false
    private var hasLoggedDoneProjectsLoadTime = false

    /**
     * For example, if tracking starts at 1000 ms and openProjectsLoaded runs at 1450 ms, it passes
     * 1000 and 1450 to onPageLoaded.
     */
    fun startTracking() {
        openProjectsTrace = firebasePerformance.newTrace("My Projects - Open")
        openProjectsTrace?.start()
        doneProjectsTrace = firebasePerformance.newTrace("My Projects - Done")
        doneProjectsTrace?.start()
        openProjectsStartTime = Date().time
        doneProjectsStartTime = Date().time
    }

    fun openProjectsLoaded() {
        // The flag is set before logging, so a repeat call, a later failure or a pause logs
        // nothing for this section.
        if (!hasLoggedOpenProjectsLoadTime) {
            hasLoggedOpenProjectsLoadTime = true
            loadTimeLogger.onPageLoaded(openProjectsStartTime, Date().time, "My Projects - Open")
            openProjectsTrace?.stop()
        }
    }

    fun openProjectsFailedToLoad() {
        if (!hasLoggedOpenProjectsLoadTime) {
            hasLoggedOpenProjectsLoadTime = true
            loadTimeLogger.onPageLoadFailed("My Projects - Open")
            openProjectsTrace?.stop()
        }
    }

    fun doneProjectsLoaded() {
        if (!hasLoggedDoneProjectsLoadTime) {
            hasLoggedDoneProjectsLoadTime = true
            loadTimeLogger.onPageLoaded(doneProjectsStartTime, Date().time, "My Projects - Done")
            doneProjectsTrace?.stop()
        }
    }

    fun doneProjectsFailedToLoad() {
        if (!hasLoggedDoneProjectsLoadTime) {
            hasLoggedDoneProjectsLoadTime = true
            loadTimeLogger.onPageLoadFailed("My Projects - Done")
            doneProjectsTrace?.stop()
        }
    }

    /**
     * Closes only the sections still unfinished, logging a null load time instead of a duration.
     */
    fun pauseLogger() {
        if (!hasLoggedOpenProjectsLoadTime) {
            hasLoggedOpenProjectsLoadTime = true
            loadTimeLogger.logNullPageLoadTime("My Projects - Open")
            openProjectsTrace?.stop()
        }
        if (!hasLoggedDoneProjectsLoadTime) {
            hasLoggedDoneProjectsLoadTime = true
            loadTimeLogger.logNullPageLoadTime("My Projects - Done")
            doneProjectsTrace?.stop()
        }
    }

    fun resetLogger() {
        hasLoggedOpenProjectsLoadTime = false
        hasLoggedDoneProjectsLoadTime = false
    }
}
