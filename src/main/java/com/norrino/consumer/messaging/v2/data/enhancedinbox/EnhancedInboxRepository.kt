/*
 * Builds one pro's EnhancedInboxDetailsDto by asking the pros endpoint for that single spId and
 * picking the matching entry, which is emitted once as a Result on the IO dispatcher.
 */
package com.norrino.consumer.messaging.v2.data.enhancedinbox

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.messaging.v2.data.api.ConversationsApi
import com.norrino.consumer.messaging.v2.data.toEnhancedInboxDetailsDto
import com.norrino.library.utils.DispatcherProvider
import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The inbox details of one pro (its projects with the consumer, rating and phone), from the
 * backend's inbox pros.
 */
@Singleton
class EnhancedInboxRepository @Inject constructor(
    private val conversationsApi: ConversationsApi,
    private val authenticationRepository: AuthenticationRepository,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Cold: each collection makes a new request.
     */
    fun getEnhancedInboxDetails(spId: String): Flow<Result<EnhancedInboxDetailsDto>> = flow {
        // A missing sign-in, a failed request and a missing entry all end as a single failure
        // emission.
        emit(runCatching {
            val auth = requireNotNull(authenticationRepository.cachedAuthEntity) { "Not signed in" }
            // For spId "42" the request lists only "42"; first throws NoSuchElementException if no
            // mapped entry has that spId, and runCatching turns that into a failure.
            conversationsApi.getPros(auth.entityId.toString(), auth.entityHash, listOf(spId))
                .toEnhancedInboxDetailsDto()
                .first { it.spId == spId }
        })
    }.flowOn(dispatcherProvider.io)
}
