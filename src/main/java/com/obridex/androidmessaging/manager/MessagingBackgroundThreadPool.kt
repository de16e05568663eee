package com.obridex.androidmessaging.manager

import com.crashlytics.android.Crashlytics
import timber.log.Timber
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * MessagingBackgroundThreadPool is a wrapper around a ScheduledExecutorService to run background jobs on a
 * thread pool.
 */
class MessagingBackgroundThreadPool private constructor() {
    private val threadPoolExecutor : ScheduledExecutorService

    init {
        // One core is left free, with at least one thread: 8 cores give 7 threads, and 1 or 2
        // cores give 1.
        val numCores = 1.coerceAtLeast(Runtime.getRuntime().availableProcessors() - 1)
        Timber.d("Thread pool size $numCores")
        threadPoolExecutor = Executors.newScheduledThreadPool(numCores)
    }

    /**
     * Same as runBackgroundJob.
     */
    fun <T> run(body: () -> T) {
        val wrapper: Function0<T> = body
        runBackgroundJob(wrapper)
    }

    /**
     * Runs the given lambda on a background thread.
     */
    fun <T> runBackgroundJob(body: () -> T) {
        // The body's exceptions are caught and logged here, so a failing job does not end its pool
        // thread and still reaches Crashlytics.
        threadPoolExecutor.execute {
            try {
                body()
            } catch (throwable: Throwable) {
                Timber.e(throwable, "uncaught exception in MessagingBackgroundThreadPool")
                Crashlytics.logException(throwable)
            }
        }
    }

    /**
     * Schedules background job to run on a background thread delayed by a certain delay.
     */
    fun <T> scheduleBackgroundTask(delay: Long, timeUnit: TimeUnit, body: () -> T) : ScheduledFuture<*>{
        // Because the body's exceptions are caught inside the task, the returned future completes
        // normally even when the body throws.
        return threadPoolExecutor.schedule({
            try {
                body()
            } catch (throwable: Throwable) {
                Timber.e(throwable, "uncaught exception in MessagingBackgroundThreadPool")
                Crashlytics.logException(throwable)
            }
        }, delay, timeUnit)
    }

    companion object : NoArgSingletonHolder<MessagingBackgroundThreadPool>(creator = {
        MessagingBackgroundThreadPool()
    })
}
