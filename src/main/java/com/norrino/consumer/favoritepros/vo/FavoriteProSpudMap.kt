package com.norrino.consumer.favoritepros.vo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The favourite pros' spId-to-spudId map, kept as one row (the map is stored as JSON in the column spudId). */
@Entity(tableName = "favorite_pro_spud_map")
data class FavoriteProSpudMap(
    @PrimaryKey val id: Long?,
    @ColumnInfo(name = "spudId") val favoriteProSpIdToSpudIdMap: Map<Long, Long>,
)
