/*
 * Room access to the ab_test_decision table, keyed by test name: insert replaces a row with the
 * same name, getDecision returns null when none matches, and deleteAll empties the table.
 */
package com.norrino.consumer.abtesting.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class ABTestDecisionDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(abTestDecision: ABTestDecision)

    @Query("DELETE FROM ab_test_decision")
    abstract fun deleteAll()

    @Query("DELETE FROM ab_test_decision WHERE name = :name")
    abstract fun delete(name: String)

    @Query("SELECT * FROM ab_test_decision WHERE name = :name LIMIT 1")
    abstract fun getDecision(name: String): ABTestDecision?
}
