/*
 * Marks a service request completed and reports the outcome through an RxJava Completable.
 */
package com.norrino.consumer.myprojects.manager

import io.reactivex.Completable

interface UpdateSrStatusRepository {
    fun markServiceRequestCompleted(serviceRequestId: Long): Completable
}
