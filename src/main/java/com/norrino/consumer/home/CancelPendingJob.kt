/*
 * Cancels the given coroutine job and always returns true, whatever state the job was in.
 */
package com.norrino.consumer.home

import kotlinx.coroutines.Job

internal object CancelPendingJob : (Job) -> Boolean {
    override fun invoke(job: Job) = job.run { job.cancel(); true }
}
