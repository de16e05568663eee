/*
 * Pairs a task's numeric id with its name; neither may be null.
 */
package com.norrino.consumer.webservice.mypros

data class MyProsTaskDto(
    val taskOid: Long,
    val taskName: String
)
