package com.norrino.consumer.myprojects.view.v3

import kotlinx.coroutines.Job

/** Cancels the given job and always reports true. */
private object CancelJobAction : (Job) -> Boolean {
    override fun invoke(it: Job): Boolean {
        // This returns true even when the job had already finished or been cancelled.
        it.cancel()
        return true
    }
}
