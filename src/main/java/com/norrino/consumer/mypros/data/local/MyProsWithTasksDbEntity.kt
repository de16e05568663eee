/*
 * Loads a pro with its tasks: Room matches the pro's spId to cross-reference rows, then their
 * taskOid to task rows.
 */
package com.norrino.consumer.mypros.data.local

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class MyProsWithTasksDbEntity(
    @Embedded
    val proDbEntity: MyProsProDbEntity,
    @Relation(
        parentColumn = "spId",
        entityColumn = "taskOid",
        associateBy = Junction(MyProsProTaskCrossRefDbEntity::class)
    )
    val tasks: List<MyProsTaskDbEntity>
)
