/*
 * A task's id and its display name, as plain values.
 */
package com.obridex.androidmessaging.v2.core.data.external

data class TaskDto(
    val id: String,
    val name: String,
)
