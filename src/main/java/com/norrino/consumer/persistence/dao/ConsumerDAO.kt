/*
 * Room DAO for Consumer rows keyed by entityId: fetch, insert-or-overwrite, update, delete one, or
 * delete all.
 */
package com.norrino.consumer.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.norrino.consumer.entity.Consumer

@Dao
abstract class ConsumerDAO {
    @Query("SELECT * FROM Consumer WHERE entityId =:entityId")
    abstract fun getFromDB(entityId: Long): Consumer

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(consumer: Consumer)

    @Query("DELETE FROM Consumer WHERE entityId =:entityId")
    abstract fun delete(entityId: Long)

    @Query("DELETE FROM Consumer")
    abstract fun deleteAll()

    @Update
    abstract fun update(consumer: Consumer)
}
