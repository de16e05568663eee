package com.obridex.androidmessaging.v2.core.data.external

import kotlinx.coroutines.flow.Flow

/**
 * What the host app supplies to messaging: its name, its access token for the signed-in user, the conversation of a
 * pro and a consumer, and the enhanced inbox details of a pro.
 */
interface ClientConversationDataSource {
    val clientName: String

    fun isEnhancedInboxEnabled(): Boolean

    suspend fun getConversationToken(): Result<ConversationTokenDto>

    /** Emits the sid of the conversation of these two users, created by the backend when needed. */
    fun getConversationForUsers(proId: String, consumerId: String): Flow<Result<String>>

    fun getEnhancedInboxDetails(userId: String): Flow<Result<EnhancedInboxDetailsDto>>
}
