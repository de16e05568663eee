/*
 * Keeps three pieces in step: the user in the authentication repository, the data source in the
 * conversation repository and the client held by the client manager. login sets the user and the
 * data source before it creates the client, so a failed create still leaves both of them set.
 * logout shuts down a created client, clears the user and then empties the database tables; the
 * data source set at login stays in place.
 */
package com.obridex.androidmessaging.v2.core.data.auth

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser

/**
 * Signs a user in to messaging (a Conversations client with the data source's token) and out again. Logging out
 * shuts the client down and clears the user's cached conversations.
 */
class MessagingLoginManager(
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val clientConversationRepository: ClientConversationRepository,
    private val conversationsClientManager: ConversationsClientManager,
    private val cache: AngiMessagingDatabase,
) {
    /**
     * Needs both a user and a created client, so after a failed login this is still false even
     * though a user was stored.
     */
    fun isLoggedIn(): Boolean =
        authenticationRepository.currentUser != null && conversationsClientManager.isClientCreated()

    suspend fun login(
        messagingUser: MessagingUser,
        clientConversationDataSource: ClientConversationDataSource,
    ): Result<Boolean> {
        authenticationRepository.currentUser = messagingUser
        clientConversationRepository.setDataSource(clientConversationDataSource)
        // With a client already created, a repeat login only swaps the user and the data source
        // and reports success without creating a second client.
        if (conversationsClientManager.isClientCreated()) return Result.success(true)
        return conversationsClientManager.create()
            .map { true }
            .onFailure { messagingLog.w(it, "Messaging login failed") }
    }

    suspend fun logout(): Result<Boolean> = runCatching {
        if (conversationsClientManager.isClientCreated()) conversationsClientManager.shutdown()
        authenticationRepository.currentUser = null
        cache.clearAllTables()
        true
    }
}
