/*
 * Adapts the blocking TaskLogic lookup for reactive callers, wrapping it in a Single or in
 * apiFlow.
 */
package com.norrino.consumer.webservice.task

import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.apiFlow

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

class TaskManagerImpl(private val taskLogic: TaskLogic) : TaskManager {

    override fun getTask(taskId: Long): Single<Task> {
        // fromCallable defers the lookup until subscription and turns a thrown exception into an
        // error signal.
        return Single.fromCallable {
            taskLogic.getTask(taskId)
        }
    }

    override fun getTaskFlow(taskId: Long): Flow<StatusResource<Task>> {
        return apiFlow {
            taskLogic.getTask(taskId)
        }
    }
}
