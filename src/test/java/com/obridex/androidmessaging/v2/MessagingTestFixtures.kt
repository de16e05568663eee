/*
 * Test fixtures: a fake host data source that hands out queued token results, and a graph that
 * builds the messaging library's objects on an in-memory Room database. FakeDataSource feeds
 * ClientConversationRepository, which feeds the token repository, the client manager and the login
 * manager in turn. Each MessagingGraph owns its own database and client manager, so one test can
 * run several users side by side.
 */
package com.obridex.androidmessaging.v2

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientFactory
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.external.ConversationTokenDto
import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** A host-app data source that answers token requests from [tokens] in turn, repeating the last. */
class FakeDataSource(private val tokens: List<Result<String>>) : ClientConversationDataSource {
    /**
     * Counts getConversationToken calls and doubles as the index into tokens.
     */
    var tokenRequests = 0
    override val clientName = "test-app"
    /**
     * With enhanced inbox off and the two lookups below returning empty flows, only the token path
     * produces data.
     */
    override fun isEnhancedInboxEnabled() = false
    override suspend fun getConversationToken(): Result<ConversationTokenDto> =
        tokens[minOf(tokenRequests++, tokens.size - 1)].map { ConversationTokenDto(it) }
    override fun getConversationForUsers(proId: String, consumerId: String): Flow<Result<String>> = emptyFlow()
    override fun getEnhancedInboxDetails(userId: String): Flow<Result<EnhancedInboxDetailsDto>> = emptyFlow()
}

/** The messaging library wired as MessagingV2SingletonModule wires it, on an in-memory database. */
class MessagingGraph(dataSource: ClientConversationDataSource, ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    /**
     * Robolectric's application context, shared by Room and the conversations client factory.
     */
    val context: Context = ApplicationProvider.getApplicationContext()
    val database: AngiMessagingDatabase =
        Room.inMemoryDatabaseBuilder(context, AngiMessagingDatabase::class.java).allowMainThreadQueries().build()
    val clientConversationRepository = ClientConversationRepository(dataSource)
    val tokenRepository = ConversationTokenRepository(clientConversationRepository)
    /**
     * The dispatcher defaults to Dispatchers.IO unless a caller passes one.
     */
    val clientManager = ConversationsClientManager(ConversationsClientFactory(context), tokenRepository, ioDispatcher)
    val authenticationRepository = MessagingAuthenticationRepository()
    val loginManager = MessagingLoginManager(authenticationRepository, clientConversationRepository, clientManager, database)
}
