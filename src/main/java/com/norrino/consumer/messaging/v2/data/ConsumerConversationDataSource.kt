/*
 * Adapts the app's repositories and API to the ClientConversationDataSource the messaging library
 * calls: the token comes from ConversationsClientTokenRepository, inbox details come from
 * EnhancedInboxRepository, and only the conversation lookup calls ConversationsApi directly.
 * Failures reach the library as Result values, not as thrown exceptions.
 */
package com.norrino.consumer.messaging.v2.data

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.messaging.v2.data.api.ConversationsApi
import com.norrino.consumer.messaging.v2.data.client.ConversationsClientTokenRepository
import com.norrino.consumer.messaging.v2.data.enhancedinbox.EnhancedInboxRepository
import com.norrino.library.utils.DispatcherProvider
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.obridex.androidmessaging.v2.core.data.external.ConversationTokenDto
import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * What the messaging library asks of the consumer app: its token, the conversation with a pro and
 * the enhanced-inbox details of a pro.
 */
class ConsumerConversationDataSource(
    private val clientConversationsApi: ConversationsApi,
    private val isDynamicCodeEnabledForEnhancedInbox: () -> Boolean,
    private val authenticationProvider: AuthenticationRepository,
    private val clientTokenRepository: ConversationsClientTokenRepository,
    private val enhancedInboxRepository: EnhancedInboxRepository,
    private val dispatcherProvider: DispatcherProvider,
) : ClientConversationDataSource {

    /**
     * The client name this data source reports to the library.
     */
    override val clientName: String = "consumer"

    /**
     * The lambda runs on every check, so a changed flag takes effect without building a new data
     * source.
     */
    override fun isEnhancedInboxEnabled(): Boolean = isDynamicCodeEnabledForEnhancedInbox()

    /**
     * Result.map converts only a success to the library's token type; a failure from the
     * repository passes through as it is.
     */
    override suspend fun getConversationToken(): Result<ConversationTokenDto> =
        clientTokenRepository.getToken().map { it.toExternalDto() }

    /** The sid of the conversation between this consumer and pro. */
    override fun getConversationForUsers(proId: String, consumerId: String): Flow<Result<String>> = flow {
        // A cold flow with one emission: each collection calls the API again, on the IO dispatcher
        // set by flowOn.
        emit(runCatching {
            // With no cached auth entity the emission is a failure whose message is "Not signed
            // in", and no request is made.
            val auth = requireNotNull(authenticationProvider.cachedAuthEntity) { "Not signed in" }
            // The entity id goes as a string, followed by the entity hash, the pro id and the
            // consumer id; only the sid of the response is kept.
            clientConversationsApi.getConversationForUsers(auth.entityId.toString(), auth.entityHash, proId, consumerId)
                .conversationSid
        })
    }.flowOn(dispatcherProvider.io)

    /**
     * userId is used as the pro's spId.
     */
    override fun getEnhancedInboxDetails(userId: String): Flow<Result<EnhancedInboxDetailsDto>> =
        enhancedInboxRepository.getEnhancedInboxDetails(userId)
}
