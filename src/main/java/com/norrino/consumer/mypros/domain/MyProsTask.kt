/*
 * Identifies one task by id and name, kept in MyProsPro lists.
 */
package com.norrino.consumer.mypros.domain

data class MyProsTask(
    val taskOid: Long,
    val taskName: String,
)
