/*
 * Fetches the messaging token on the IO dispatcher and keeps the last successful one in a field
 * that any thread can read.
 */
package com.norrino.consumer.messaging.v2.data.client

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.messaging.v2.data.api.ConversationTokenDto
import com.norrino.consumer.messaging.v2.data.api.ConversationsApi
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

/**
 * The signed-in consumer's messaging token, asked of the backend on each call because tokens
 * expire; the last one is kept until logout clears it.
 */
@Singleton
class ConversationsClientTokenRepository @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val conversationsApi: ConversationsApi,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Volatile, so a token stored on an IO thread is visible to readers on other threads.
     */
    @Volatile
    var token: ConversationTokenDto? = null
        /**
         * Only getToken and clearToken write it.
         */
        private set

    /**
     * The field is not used as a cache here: every call goes to the network.
     */
    suspend fun getToken(): Result<ConversationTokenDto> = withContext(dispatcherProvider.io) {
        runCatching {
            // Not signed in, the result is a failure and the stored token is left as it was.
            val auth = requireNotNull(authenticationRepository.cachedAuthEntity) { "Not signed in" }
            val entityId = auth.entityId.toString()
            // The entity id fills both of the first two parameters; also stores the token only
            // when the call returns, so a failed request keeps the previous one.
            conversationsApi.getUserConversationToken(entityId, entityId, auth.entityHash).also { token = it }
        }
    }

    /**
     * Only empties the field; the next getToken fetches a new token as usual.
     */
    fun clearToken() {
        token = null
    }
}
