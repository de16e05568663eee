/*
 * Room DAO for ServiceProvider rows matched to a service request. It lists and deletes them by
 * request, inserts or updates them, and replaces a request's set in one transaction where the
 * delete and insert commit together.
 */
package com.norrino.consumer.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest

@Dao
abstract class ServiceProviderDAO {
    @Query("SELECT * FROM ServiceProvider " + "WHERE serviceRequestID=:serviceRequestId")
    abstract fun getFromDB(serviceRequestId: Long): List<ServiceProvider>

    @Query("DELETE FROM ServiceProvider " + " WHERE serviceRequestID=:serviceRequestId")
    abstract fun deleteForServiceRequestId(serviceRequestId: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertList(serviceProviders: List<ServiceProvider>)

    /**
     * REPLACE governs a key conflict raised by the update itself. A provider with no matching key
     * is left unwritten.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(serviceProvider: ServiceProvider)

    @Transaction
    open fun replaceProsForServiceRequestInTransaction(
        serviceRequest: ServiceRequest,
        serviceProviders: List<ServiceProvider>
    ) {
        deleteForServiceRequestId(serviceRequest.serviceOId)
        for (pro in serviceProviders) {
            // Each provider is tied to the request's id before the batch insert, which changes the
            // caller's objects as well.
            pro.serviceRequestID = serviceRequest.id
        }

        insertList(serviceProviders)
    }
}
