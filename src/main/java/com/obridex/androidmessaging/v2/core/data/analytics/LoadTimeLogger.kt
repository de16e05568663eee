package com.obridex.androidmessaging.v2.core.data.analytics

/**
 * Times a screen's load from recordStartTime to the first logElapsedTime, leaving out the time the screen spent
 * paused; later logElapsedTime calls log nothing until the next recordStartTime.
 */
class LoadTimeLogger(private val logger: PageLoadLogger) {
    private val timer = Timer()

    fun recordStartTime() {
        timer.reset()
        timer.start()
    }

    fun recordPauseStart() = timer.pause()

    fun recordPauseStop() = timer.unpause()

    fun logElapsedTime(params: Map<String, Any>? = null) {
        if (!timer.isRunning) return
        logger.logPageLoad(timer.stop(), params)
    }
}
