/*
 * Pairs a task id with an Int drawable value, compared by both fields.
 */
package com.norrino.consumer.projectsredesign.repeatbooking

data class RepeatableTask(
    val taskOid: Long,
    val drawable: Int
)
