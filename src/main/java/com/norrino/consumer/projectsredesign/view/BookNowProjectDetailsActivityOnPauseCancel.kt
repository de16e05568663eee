/*
 * Cancels the given coroutine job and returns true whatever state the job was in.
 */
package com.norrino.consumer.projectsredesign.view

import kotlinx.coroutines.Job

private object BookNowProjectDetailsActivityOnPauseCancel : (Job) -> Boolean {
    override fun invoke(job: Job): Boolean {
        job.cancel()
        return true
    }
}
