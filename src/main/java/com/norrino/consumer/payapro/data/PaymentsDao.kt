/*
 * Room access to the payment table: read every row, upsert one row, or clear all rows.
 */
package com.norrino.consumer.payapro.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class PaymentsDao {
    @Query("SELECT * FROM payment")
    abstract fun getAll(): List<PaymentEntity>

    /**
     * An entity whose srOid is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(paymentEntity: PaymentEntity)

    @Query("DELETE FROM payment")
    abstract fun deleteAll()
}
