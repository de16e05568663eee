/*
 * Loads a Task by id, checking the shared TaskCache before calling the authenticated
 * TaskWebservice. The whole lookup runs inside NetworkCall.Util.performNetworkCall.
 */
package com.norrino.consumer.webservice.task

import android.content.Context

import com.norrino.consumer.servicerequest.manager.TaskCache
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import com.norrino.webservice.NetworkCall

import timber.log.Timber

class TaskLogicImpl(private val context: Context) : TaskLogic {
    override fun getTask(taskId: Long): Task {
        return NetworkCall.Util.performNetworkCall {
            // Ids of zero or below are rejected before any cache or network access, and the
            // exception is logged and then thrown.
            if (taskId <= 0) {
                val e = IllegalArgumentException("Task id $taskId is invalid")
                Timber.e(e)
                throw e
            }
            val taskCache = TaskCache.getInstance()
            val cachedTask = taskCache.get(taskId)
            val srTask: Task
            if (cachedTask != null) {
                srTask = cachedTask
            } else {
                srTask = ConsumerWebserviceFactory<TaskWebservice>().createRetrofit2AuthWebservice(
                        context, TaskWebservice::class.java
                ).getTask(taskId)
            }
            // A cache hit is put back as well, so the cache holds whatever was returned for this
            // id.
            taskCache.put(taskId, srTask)
            return@performNetworkCall srTask
        }
    }
}
