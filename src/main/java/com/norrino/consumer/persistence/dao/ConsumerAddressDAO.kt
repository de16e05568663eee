/*
 * Room DAO for ConsumerAddress rows. It looks up one address by address and consumer, lists a
 * consumer's addresses, and swaps the table's contents in one transaction.
 */
package com.norrino.consumer.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.norrino.consumer.entity.ConsumerAddress

@Dao
abstract class ConsumerAddressDAO {
    @Query("SELECT * FROM ConsumerAddress " + "WHERE addressOId =:addressID AND consumerId =:consumerID")
    abstract fun getFromDB(addressID: Long, consumerID: Long): ConsumerAddress

    /**
     * isPrimary DESC puts primary addresses first. The order among the remaining rows is not fixed
     * by the query.
     */
    @Query("SELECT * FROM ConsumerAddress WHERE consumerId =:consumerID ORDER BY isPrimary DESC")
    abstract fun getFromDBSorted(consumerID: Long): List<ConsumerAddress>

    @Query("DELETE FROM ConsumerAddress")
    abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertList(userAddress: List<ConsumerAddress>?)

    @Transaction
    open fun replaceAddressesInTransaction(
        entityId: Long,
        consumerAddresses: List<ConsumerAddress>
    ) {
        // Clearing the table first means only the given list remains afterwards, with each row
        // pointed at entityId.
        deleteAll()
        for (ca in consumerAddresses) {
            ca.consumerID = entityId
        }
        insertList(consumerAddresses)
    }
}
