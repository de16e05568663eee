/*
 * Measures elapsed wall-clock milliseconds and supports pausing. A zero in startTime or
 * pausedStartTime marks not-running or not-paused. Call start, then any pause/unpause pairs, then
 * stop to read the total and reset; pause and unpause do nothing outside that sequence.
 */
package com.obridex.androidmessaging.v2.core.data.analytics

class Timer {
    private var startTime = 0L
    private var pausedStartTime = 0L
    private var totalPausedTime = 0L

    /**
     * While paused, the value stays frozen at pausedStartTime - startTime - totalPausedTime.
     * Example: start at 1000, pause at 1500, unpause at 2000, read at 2600 gives 2600 - 1000 - 500
     * = 1100.
     */
    val elapsedTime: Long
        get() = when {
            !isRunning -> 0
            isPaused -> System.currentTimeMillis().let { now ->
                now - startTime - totalPausedTime - (now - pausedStartTime)
            }
            else -> System.currentTimeMillis() - startTime - totalPausedTime
        }

    fun start() {
        // A second start while running keeps the first start time.
        if (isRunning) return
        startTime = System.currentTimeMillis()
    }

    fun stop(): Long =
        when {
            !isRunning -> 0
            else -> elapsedTime.also { reset() }
        }

    fun pause() {
        if (isRunning && !isPaused) {
            pausedStartTime = System.currentTimeMillis()
        }
    }

    fun unpause() {
        if (isRunning && isPaused) {
            val now = System.currentTimeMillis()
            val timeSpentPaused = now - pausedStartTime
            // Paused spans add up, so every pause/unpause pair is subtracted.
            totalPausedTime += timeSpentPaused
            pausedStartTime = 0L
        }
    }

    val isPaused get() = pausedStartTime > 0L

    val isRunning get() = startTime > 0L

    fun reset() {
        startTime = 0L
        pausedStartTime = 0L
        totalPausedTime = 0L
    }
}
