/*
 * Loads the interview for a task, either by blocking the caller or as a Single.
 */
package com.norrino.consumer.fixedpricepath.repository

import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import io.reactivex.Single

interface HandyTaskInterviewRepository {
    /**
     * Declared to throw IllegalArgumentException, which callers of the blocking variant should
     * handle.
     */
    @Throws(IllegalArgumentException::class)
    fun getInterviewForTaskSynchronously(taskOid: Long): HandyTaskInterview
    fun getInterviewForTask(taskOid: Long): Single<HandyTaskInterview>
}
