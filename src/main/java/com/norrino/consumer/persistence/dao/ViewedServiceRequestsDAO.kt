/*
 * Room DAO recording which service requests were viewed, keyed by serviceRequestOId. Its insert,
 * existence check and clear are RxJava types that run on subscription, and it also has a blocking
 * existence check.
 */
package com.norrino.consumer.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.norrino.consumer.entity.ViewedServiceRequest

import io.reactivex.Completable
import io.reactivex.Single

@Dao
abstract class ViewedServiceRequestsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(viewedServiceRequest: ViewedServiceRequest): Completable

    @Query("SELECT EXISTS(SELECT * FROM ViewedServiceRequest where serviceRequestOId = :srOid)")
    abstract fun isInDB(srOid: Long): Single<Boolean>

    /**
     * Blocks the calling thread. Room refuses it on the main thread unless the database allows
     * main-thread queries.
     */
    @Query("SELECT EXISTS(SELECT * FROM ViewedServiceRequest where serviceRequestOId = :srOid)")
    abstract fun isInDbSynchronous(srOid: Long): Boolean

    @Query("DELETE FROM ViewedServiceRequest")
    abstract fun deleteAll(): Completable?
}
