package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.obridex.androidmessaging.v2.core.data.error.MessagingError
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository

/**
 * The Conversations access token, fetched from the host app's data source on every call (tokens expire).
 */
class ConversationTokenRepository(
    private val clientConversationRepository: ClientConversationRepository,
) {
    suspend fun getToken(): Result<String> =
        clientConversationRepository.dataSource.getConversationToken().mapCatching { dto ->
            dto.token.takeIf { it.isNotBlank() } ?: throw MessagingError.Unauthorized()
        }
}
