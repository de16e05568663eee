/*
 * One paging instance's stored previous and next offsets, keyed by its instance name.
 */
package com.norrino.consumer.pagination

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "IntRemoteKeys")
data class IntRemoteKeysDbEntity(
    @PrimaryKey val instanceKey: String,
    val prevKey: Int?,
    val nextKey: Int?,
)
