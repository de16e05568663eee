/*
 * Room data-access object for the my_review table, offering a full read, a single insert and a
 * delete of every row.
 */
package com.norrino.consumer.ratingandreview.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norrino.consumer.ratingandreview.data.entity.MyReviewEntity

@Dao
abstract class MyReviewDao {

    @Query("SELECT * FROM my_review")
    abstract fun getAll(): List<MyReviewEntity>

    /**
     * REPLACE means a duplicate primary key overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(myReviewEntity: MyReviewEntity)

    @Query("DELETE FROM my_review")
    abstract fun deleteAll()


}
