/*
 * Wires the messaging data layer into Hilt's singleton component as a chain. The host's
 * ClientConversationDataSource is wrapped by ClientConversationRepository, which feeds
 * ConversationTokenRepository, which ConversationsClientManager uses through a
 * ConversationsClientFactory. The conversations, participants and messages repositories and the
 * login manager then share that client manager and the one database. Every provider except the
 * MediaIntentFactory one is @Singleton, so these objects share state, such as the data source held
 * by the single ClientConversationRepository.
 */
package com.obridex.androidmessaging.v2.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.obridex.androidmessaging.util.ImageCompressor
import com.obridex.androidmessaging.util.ImageDownloader
import com.obridex.androidmessaging.util.ImageUtils
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientFactory
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Top-level delegate, so every access through the same Context returns one DataStore for the
 * messaging_prefs file; a second delegate or DataStore on that name would put two instances over
 * one file, which DataStore rejects.
 */
private val Context.messagingPrefsDataStore: DataStore<Preferences> by preferencesDataStore(name = "messaging_prefs")

/**
 * The messaging library's singletons. The host app provides the ClientConversationDataSource.
 */
@Module
@InstallIn(SingletonComponent::class)
object MessagingV2SingletonModule {
    /** One DataStore per process for the file, as DataStore requires. */
    @Provides
    @Singleton
    fun provideMessagingPrefsDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        context.applicationContext.messagingPrefsDataStore

    // Unscoped: each injection gets the value named MediaIntentFactory itself, so nothing is built
    // per request.
    @Provides
    fun provideMediaIntentFactory(): MediaIntentFactory = MediaIntentFactory

    // One database for all the repositories and the login manager, so their writes reach the flows
    // each of them reads from it.
    @Provides
    @Singleton
    fun provideAngiMessagingDatabase(@ApplicationContext context: Context): AngiMessagingDatabase =
        AngiMessagingDatabase.create(context)

    // The one repository that the token repository, login manager and retry use case all hold, so
    // a data source set through setDataSource is what each of them reads next.
    @Provides
    @Singleton
    fun provideClientConversationRepository(dataSource: ClientConversationDataSource): ClientConversationRepository =
        ClientConversationRepository(dataSource)

    @Provides
    @Singleton
    fun provideConversationTokenRepository(repository: ClientConversationRepository): ConversationTokenRepository =
        ConversationTokenRepository(repository)

    // Passes context.applicationContext on, so the long-lived client factory holds only the
    // application context.
    @Provides
    @Singleton
    fun provideConversationsClientManager(
        @ApplicationContext context: Context,
        conversationTokenRepository: ConversationTokenRepository,
    ): ConversationsClientManager =
        ConversationsClientManager(ConversationsClientFactory(context.applicationContext), conversationTokenRepository)

    @Provides
    @Singleton
    fun provideMessagingAuthenticationRepository(): MessagingAuthenticationRepository =
        MessagingAuthenticationRepository()

    // ConversationsRepository keeps its default ioDispatcher, Dispatchers.IO, for its cache and
    // Twilio flows.
    @Provides
    @Singleton
    fun provideConversationsRepository(
        clientManager: ConversationsClientManager,
        authenticationRepository: MessagingAuthenticationRepository,
        database: AngiMessagingDatabase,
    ): ConversationsRepository = ConversationsRepository(clientManager, authenticationRepository, database)

    @Provides
    @Singleton
    fun provideParticipantsRepository(
        clientManager: ConversationsClientManager,
        database: AngiMessagingDatabase,
    ): ParticipantsRepository = ParticipantsRepository(clientManager, database)

    // MessagesRepository also keeps its default Dispatchers.IO dispatcher.
    @Provides
    @Singleton
    fun provideMessagesRepository(
        clientManager: ConversationsClientManager,
        database: AngiMessagingDatabase,
    ): MessagesRepository = MessagesRepository(clientManager, database)

    @Provides
    @Singleton
    fun provideMessagingLoginManager(
        authenticationRepository: MessagingAuthenticationRepository,
        clientConversationRepository: ClientConversationRepository,
        clientManager: ConversationsClientManager,
        database: AngiMessagingDatabase,
    ): MessagingLoginManager =
        MessagingLoginManager(authenticationRepository, clientConversationRepository, clientManager, database)

    // Shares the login manager's ClientConversationRepository, so a retry logs in with whichever
    // data source is current at that moment.
    @Provides
    @Singleton
    fun provideRetryMessagingLoginUseCase(
        authenticationRepository: MessagingAuthenticationRepository,
        clientConversationRepository: ClientConversationRepository,
        messagingLoginManager: MessagingLoginManager,
    ): RetryMessagingLoginUseCase =
        RetryMessagingLoginUseCase(authenticationRepository, clientConversationRepository, messagingLoginManager)

    // Application context, so the singleton image helpers never hold an Activity.
    @Provides
    @Singleton
    fun provideImageCompressor(@ApplicationContext context: Context): ImageCompressor =
        ImageCompressor(context.applicationContext, ImageUtils)

    @Provides
    @Singleton
    fun provideImageDownloader(@ApplicationContext context: Context): ImageDownloader =
        ImageDownloader(context.applicationContext)
}
