/*
 * Room DAO for BackstopPro rows tied to a service request. It reads and deletes them by
 * serviceRequestId, and replaces the set for one request inside a transaction so the delete and
 * the insert commit together or not at all.
 */
package com.norrino.consumer.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.norrino.consumer.entity.BackstopPro
import com.norrino.consumer.entity.ServiceRequest

@Dao
abstract class BackstopProDAO {
    @Query("SELECT * FROM BackstopPro " + "WHERE serviceRequestId=:serviceRequestId")
    abstract fun getFromDB(serviceRequestId: Long): List<BackstopPro>

    @Query("DELETE FROM BackstopPro " + " WHERE serviceRequestId=:serviceRequestId")
    abstract fun deleteForServiceRequestId(serviceRequestId: Long)

    /**
     * REPLACE makes a row whose primary key already exists overwrite the old row rather than abort
     * the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertList(list: List<BackstopPro>)

    @Transaction
    open fun replaceBackstopProsForServiceRequestInTransaction(
        serviceRequest: ServiceRequest,
        backstopPros: List<BackstopPro>
    ) {
        deleteForServiceRequestId(serviceRequest.serviceOId)
        for (pro in backstopPros) {
            // Each pro is stamped with the request's id before the insert, which changes the
            // caller's objects as well.
            pro.serviceRequestId = serviceRequest.id
        }
        insertList(backstopPros)
    }
}
