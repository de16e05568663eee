/*
 * Exposes task lookup by id as an RxJava Single and as a Flow of StatusResource.
 */
package com.norrino.consumer.webservice.task

import com.norrino.consumer.utility.StatusResource

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

interface TaskManager{
    fun getTask(taskId: Long): Single<Task>

    fun getTaskFlow(taskID: Long): Flow<StatusResource<Task>>
}
