/*
 * Loads the service request list for the cached signed-in entity. invoke moves to the IO
 * dispatcher, reads the cached auth entity and passes its id and hash to the REST logic, wrapping
 * any exception in a Result. getServiceRequestsAsync launches the same call on the external scope
 * and ignores its Result.
 */
package com.norrino.consumer.services

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.ServiceRequestList
import com.norrino.library.utils.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetServiceRequestUseCase(
        private val getRequestsLogic: GetServiceRequestsRestLogic,
        private val authenticationRepository: AuthenticationRepository,
        private val appContext: Context,
        private val externalScope: CoroutineScope,
        private val dispatcherProvider: DispatcherProvider) {

    suspend operator fun invoke(forceLoad: Boolean) : Result<ServiceRequestList> {
        return withContext(dispatcherProvider.io) {
            runCatching {
                // If no auth entity is cached, requireNotNull throws here and the caller gets a
                // failed Result.
                val authEntity = requireNotNull(authenticationRepository.getCachedAuthEntity())
                getRequestsLogic.getServiceRequests(appContext,
                        authEntity.entityId,
                        authEntity.entityHash,
                        forceLoad)
            }
        }
    }

    fun getServiceRequestsAsync(forceLoad: Boolean) {
        externalScope.launch {
            invoke(forceLoad)
        }
    }
}
