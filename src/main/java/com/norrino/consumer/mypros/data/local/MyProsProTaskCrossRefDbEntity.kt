/*
 * Links a task to a pro; the composite key keeps each pair once.
 */
package com.norrino.consumer.mypros.data.local

import androidx.room.Entity

@Entity(primaryKeys = ["taskOid", "spId"])
data class MyProsProTaskCrossRefDbEntity(
    val taskOid: Long,
    val spId: Long,
)
