/*
 * Room DAO for the FavoritePro list and a single FavoriteProSpudMap row. It offers blocking
 * deletes as well as RxJava Completable deletes that run only when subscribed.
 */
package com.norrino.consumer.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.norrino.consumer.favoritepros.vo.FavoritePro
import com.norrino.consumer.favoritepros.vo.FavoriteProSpudMap

import io.reactivex.Completable

@Dao
abstract class FavoriteProDAO {

    @Query("SELECT * FROM FavoritePro")
    abstract fun getAll(): List<FavoritePro>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(favoritePro: FavoritePro)

    @Query("DELETE FROM FavoritePro")
    abstract fun deleteAll()

    /**
     * IGNORE keeps an existing row with the same key, so a new map only lands after deleteSpudMap
     * has cleared the old one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun saveSpudMap(favoriteProSpudMap: FavoriteProSpudMap)

    /**
     * Reads only the row with id 1, and returns null when that row is absent.
     */
    @Query("SELECT * FROM FavoriteProSpudMap WHERE id = 1")
    abstract fun getSpudMap(): FavoriteProSpudMap?

    @Query("DELETE FROM FavoriteProSpudMap")
    abstract fun deleteSpudMap()

    @Query("DELETE FROM FavoritePro")
    abstract fun deleteAllAsynchronous(): Completable

    @Query("DELETE FROM FavoriteProSpudMap")
    abstract fun deleteSpudMapAsynchronous(): Completable
}
