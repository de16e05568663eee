/*
 * Declares a blocking lookup of a Task by its numeric id.
 */
package com.norrino.consumer.webservice.task

interface TaskLogic {

    fun getTask(taskId: Long): Task
}
