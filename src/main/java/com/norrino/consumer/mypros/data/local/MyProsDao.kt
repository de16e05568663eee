/*
 * Room DAO that caches one consumer's My Pros list across a pros table, a tasks table and a
 * cross-ref table linking them, and streams the list back in stored order. cacheMyProsPro writes
 * all three tables in one transaction, and removeAll clears all three in another.
 */
package com.norrino.consumer.mypros.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.norrino.consumer.mypros.domain.MyProsPro
import com.norrino.consumer.mypros.domain.MyProsTask

import kotlinx.coroutines.flow.Flow

@Dao
abstract class MyProsDao {

    @Transaction
    @Query("SELECT * FROM my_pros_pros_table WHERE consumerId = :consumerId ORDER BY ordering ASC")
    abstract fun observeMyPros(consumerId: Long): Flow<List<MyProsWithTasksDbEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun cacheMyProsProDbEntity(vararg pro: MyProsProDbEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun cacheMyProsProTaskCrossRef(vararg tasksToPro: MyProsProTaskCrossRefDbEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun cacheMyProsTasksDbEntity(vararg tasks: MyProsTaskDbEntity)

    @Query("DELETE FROM my_pros_task_table")
    abstract fun removeAllTasks()

    @Query("DELETE FROM my_pros_pros_table")
    abstract fun removeAllPros()

    @Query("DELETE FROM my_pros_pros_task_cross_ref_table")
    abstract fun removeAllProTaskCrossRef()

    @Transaction
    open fun removeAll() {
        removeAllTasks()
        removeAllPros()
        removeAllProTaskCrossRef()
    }

    @Transaction
    open fun cacheMyProsPro(pros: List<MyProsPro>, consumerId: Long) {
        cacheMyProsProDbEntity(
            *pros.toMyProsProDbEntities(consumerId).toTypedArray()
        )
        cacheMyProsProTaskCrossRef(
            *pros.flatMap { pro ->
                pro.taskList.map { task ->
                    MyProsProTaskCrossRefDbEntity(
                        taskOid = task.taskOid,
                        spId = pro.spId
                    )
                }
            }.toTypedArray()
        )
        cacheMyProsTasksDbEntity(
            *pros.flatMap(MyProsPro::taskList)
                .map(MyProsTask::toMyProsTaskDbEntity)
                .toTypedArray()
        )
    }
}
