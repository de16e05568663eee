/*
 * Forwards each activity resume and pause to the given event logger, so it can react to the
 * foreground activity. Other lifecycle callbacks keep their inherited defaults.
 */
package com.norrino.consumer.logging

import android.app.Activity

import com.norrino.consumer.utility.DefaultActivityLifecycleCallbacks
import com.norrino.library.logging.EventLogger

/**
 * Activity Lifecycle Callbacks for Event Loggers
 */
class EventLoggerActivityLifecycleCallbacks(private val eventLogger: EventLogger) : DefaultActivityLifecycleCallbacks() {
    override fun onActivityResumed(activity: Activity) {
        eventLogger.resumeActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        eventLogger.pauseActivity(activity)
    }
}
