/*
 * Room data-access object for the ad_burn_pro_my_review table, offering a read of every row, a
 * single-row insert and a delete of all rows.
 */
package com.norrino.consumer.ratingandreview.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norrino.consumer.ratingandreview.data.entity.AdBurnProMyReviewEntity

@Dao
abstract class AdBurnProMyReviewDao {

    @Query("SELECT * FROM ad_burn_pro_my_review")
    abstract fun getAll(): List<AdBurnProMyReviewEntity>

    /**
     * A row whose review_id already exists is overwritten, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(adBurnProMyReviewEntity: AdBurnProMyReviewEntity)

    @Query("DELETE FROM ad_burn_pro_my_review")
    abstract fun deleteAll()


}
