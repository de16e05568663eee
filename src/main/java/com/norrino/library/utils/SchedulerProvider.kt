package com.norrino.library.utils

import io.reactivex.Scheduler

/**
 * The Rx schedulers the code subscribes and observes on, so tests can swap in synchronous ones.
 */
interface SchedulerProvider {
    fun io(): Scheduler
    fun computation(): Scheduler
    fun ui(): Scheduler
}
