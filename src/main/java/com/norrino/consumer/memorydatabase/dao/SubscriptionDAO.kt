/*
 * Room access methods for the in-memory membership_subscriptions table: add or replace a row, read
 * every row, and clear the table.
 */
package com.norrino.consumer.memorydatabase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norrino.consumer.memorydatabase.entities.MembershipSubscription

@Dao
abstract class SubscriptionDAO {
    /**
     * A row whose entityId already exists is replaced, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(subscription: MembershipSubscription)

    /**
     * Rows come back newest timestamp first, and an empty table gives an empty list.
     */
    @Query("SELECT * FROM membership_subscriptions ORDER BY timestamp DESC")
    abstract fun get(): List<MembershipSubscription>


    @Query("DELETE FROM membership_subscriptions")
    abstract fun deleteAll()


}
