/*
 * Marks a service request completed by calling the update webservice with the cached auth entity's
 * id and hash and a default UpdateSrStatusRequest body. When no auth entity is cached, no request
 * is made and the returned Completable fails with an HttpUnauthorizedException carrying HTTP 401.
 */
package com.norrino.consumer.myprojects.manager

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.webservice.servicerequest.UpdateServiceRequestWebservice
import com.norrino.webservice.exception.HttpUnauthorizedException

import io.reactivex.Completable

import java.net.HttpURLConnection

class UpdateSrStatusRepositoryImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val webserviceFactory: UpdateServiceRequestWebservice.Factory,
    private val context: Context
) : UpdateSrStatusRepository {

    override fun markServiceRequestCompleted(serviceRequestId: Long): Completable {
        val cachedAuthEntity = authenticationRepository.getCachedAuthEntity()
        return if (cachedAuthEntity != null) {
            // A new webservice is created from the factory with the stored context on every call.
            webserviceFactory.createWebservice(context)
                .updateServiceRequestStatus(
                    serviceRequestId = serviceRequestId,
                    entityId = cachedAuthEntity.entityId,
                    entityHash = cachedAuthEntity.entityHash,
                    body = UpdateServiceRequestWebservice.UpdateSrStatusRequest()
                )
        } else {
            // The exception is returned through Completable.error rather than thrown, so it
            // reaches the subscriber's error handler instead of the caller of this method.
            val exception = HttpUnauthorizedException(
                "You must be logged in to call this api",
                HttpURLConnection.HTTP_UNAUTHORIZED, Exception()
            )
            Completable.error(exception)
        }
    }
}
