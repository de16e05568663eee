/*
 * Reads and writes ServiceRequest rows per consumer, and fills each loaded request with its
 * matched, backstop and opportunity pros by calling the other DAOs through ManagerFactory. The
 * Room-generated queries return bare rows, and the public getters wrap them with addProviders so
 * callers receive filled objects. save chooses between update and insert based on a lookup, then
 * re-reads the result. replaceServiceRequestsInTransaction clears a consumer's requests, inserts a
 * new list, and clears the matched providers of each inserted request.
 */
package com.norrino.consumer.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.utility.managerfactory.ManagerFactory

import timber.log.Timber

@Dao
abstract class ServiceRequestDAO {

    @Query("SELECT * FROM ServiceRequest " + "WHERE entityId =:consumerID ORDER BY id DESC")
    abstract fun getFromDBRoom(consumerID: Long): List<ServiceRequest>

    /**
     * Only status 0 counts as current.
     */
    @Query("SELECT * FROM ServiceRequest " + "WHERE entityId =:consumerId AND status = 0 ORDER BY id DESC")
    abstract fun getCurrentRequestsFromDbRoom(consumerId: Long): List<ServiceRequest>

    /**
     * Statuses 2, 3, 4 and 5 count as completed. A request with status 1 or any other value
     * appears in neither this list nor the current one.
     */
    @Query("SELECT * FROM ServiceRequest " + "WHERE entityId =:consumerId AND (status = 2 OR status = 3 OR status = 4 OR status = 5) ORDER BY id DESC")
    abstract fun getCompletedRequestsFromDbRoom(consumerId: Long): List<ServiceRequest>

    /**
     * ORDER BY id DESC with a single result gives the highest-id row when several match, and null
     * when none match.
     */
    @Query("SELECT * FROM ServiceRequest " + "WHERE entityId =:consumerID AND serviceOId=:serviceRequestId ORDER BY id DESC")
    abstract fun getFromDBRoom(consumerID: Long, serviceRequestId: Long): ServiceRequest?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(serviceRequest: ServiceRequest)

    @Update
    abstract fun update(serviceRequest: ServiceRequest)

    @Query("DELETE FROM ServiceRequest WHERE entityId =:consumerId")
    abstract fun deleteForConsumerId(consumerId: Long)

    /**
     * Costs three extra queries per request, one per pro DAO, all keyed by the request's id. The
     * request is changed in place and then returned.
     */
    private fun addProviders(serviceRequest: ServiceRequest): ServiceRequest {
        serviceRequest.matchedServiceProviders =
            ManagerFactory.getInstance().db.serviceProviderDao().getFromDB(
                serviceRequest.id
            )
        serviceRequest.backstopPros =
            ManagerFactory.getInstance().db.backstopProDao().getFromDB(
                serviceRequest.id
            )
        serviceRequest.opportunityPros =
            ManagerFactory.getInstance().db.opportunityProDao().getFromDB(
                serviceRequest.id
            )

        return serviceRequest
    }

    /**
     * Fills the list in place and returns the same list, so n requests trigger 3n extra queries.
     */
    private fun addProvidersToList(serviceRequests: List<ServiceRequest>): List<ServiceRequest> {
        for (sr in serviceRequests) {
            addProviders(sr)
        }
        return serviceRequests
    }

    // A request missing from the database yields an empty ServiceRequest without providers
    fun getFromDB(consumerID: Long, serviceRequestId: Long): ServiceRequest {
        return getFromDBRoom(consumerID, serviceRequestId)?.let { addProviders(it) } ?: ServiceRequest()
    }

    fun getCurrentRequestsFromDb(consumerId: Long): List<ServiceRequest> {
        return addProvidersToList(getCurrentRequestsFromDbRoom(consumerId))
    }


    fun getCompletedRequestsFromDb(consumerId: Long): List<ServiceRequest> {
        return addProvidersToList(getCompletedRequestsFromDbRoom(consumerId))
    }

    /**
     * Returns every request of the consumer, newest id first, each filled with its pros.
     */
    fun getFromDB(consumerID: Long): List<ServiceRequest> {
        return addProvidersToList(getFromDBRoom(consumerID))
    }

    @Transaction
    open fun save(serviceRequest: ServiceRequest): ServiceRequest {
        // A serviceOId above zero on the looked-up request is taken to mean a stored row exists,
        // so that case updates and any other case inserts.
        val savedSr = getFromDB(serviceRequest.entityId, serviceRequest.serviceOId)
        if (savedSr.serviceOId > 0) {
            serviceRequest.serviceOId = savedSr.id
            update(serviceRequest)
        } else {
            insert(serviceRequest)
        }
        // Re-reading returns the row as stored, together with its pros, rather than the caller's
        // object.
        return getFromDB(serviceRequest.entityId, serviceRequest.serviceOId)
    }

    /**
     * Each request is assigned entityId and marked to resync its pros. Any exception is logged and
     * swallowed, and only the ids gathered before the failure are returned.
     */
    fun replaceServiceRequestsInTransaction(
        entityId: Long,
        serviceRequests: List<ServiceRequest>
    ): List<Long> {
        val serviceOIds = arrayListOf<Long>()
        try {
            deleteForConsumerId(entityId)
            for (sr in serviceRequests) {
                sr.entityId = entityId
                sr.isNeedToSyncPros = true
                insert(sr)
                serviceOIds.add(sr.serviceOId)
                // Matched providers for each inserted request are cleared here, keyed by
                // serviceOId.
                ManagerFactory.getInstance().db.serviceProviderDao().deleteForServiceRequestId(
                    sr.serviceOId
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return serviceOIds
    }
}
