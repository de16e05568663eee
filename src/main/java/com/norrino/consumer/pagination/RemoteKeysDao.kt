/*
 * Room queries on the IntRemoteKeys table by instance key; inserting an existing key replaces its
 * row, so each key has one row, and a missing row reads as null.
 */
package com.norrino.consumer.pagination

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RemoteKeysDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIntRemoteKeys(remoteKeys: List<IntRemoteKeysDbEntity>)

    @Query("DELETE FROM IntRemoteKeys WHERE instanceKey=:instanceKey")
    suspend fun clearIntRemoteKeys(instanceKey: String)

    @Query("SELECT * FROM IntRemoteKeys WHERE instanceKey=:instanceKey")
    suspend fun intRemoteKeys(instanceKey: String): IntRemoteKeysDbEntity?
}
