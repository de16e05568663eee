/*
 * Room DAO for the Category table: read every row, insert or overwrite one by primary key, or
 * clear the table.
 */
package com.norrino.consumer.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.norrino.consumer.entity.Category

@Dao
abstract class CategoryDAO {

    @Query("SELECT * FROM Category")
    abstract fun getAll(): List<Category>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(category: Category)

    @Query("DELETE FROM Category")
    abstract fun deleteAll()
}
