/*
 * Room DAO for the OpportunityPro rows of a service request. Its transactional replace deletes a
 * request's pros, stamps the new ones with the request id and inserts them, committing both steps
 * together.
 */
package com.norrino.consumer.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceRequest

@Dao
abstract class OpportunityProDAO {
    @Query("SELECT * FROM OpportunityPro " + "WHERE serviceRequestId=:serviceRequestId")
    abstract fun getFromDB(serviceRequestId: Long): List<OpportunityPro>

    @Query("DELETE FROM OpportunityPro " + " WHERE serviceRequestId=:serviceRequestId")
    abstract fun deleteForServiceRequestId(serviceRequestId: Long)

    /**
     * REPLACE overwrites a row whose primary key is already present instead of aborting the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertList(opportunityPros: List<OpportunityPro>)

    @Transaction
    open fun replaceOpportunityProsForServiceRequestInTransaction(
        serviceRequest: ServiceRequest,
        opportunityPros: List<OpportunityPro>
    ) {
        deleteForServiceRequestId(serviceRequest.serviceOId)
        // The loop writes into the caller's list items, so they still carry the new
        // serviceRequestId after the call.
        for (pro in opportunityPros) {
            pro.serviceRequestId = serviceRequest.id
        }

        insertList(opportunityPros)
    }
}
