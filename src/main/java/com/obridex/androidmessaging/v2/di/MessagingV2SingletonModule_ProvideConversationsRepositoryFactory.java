/*
 * Dagger Factory for ConversationsRepository: get() reads the client manager, authentication
 * repository and database from three providers and passes them, in constructor order, to the
 * module. The module call leaves ioDispatcher at its default, so the repository runs its cache and
 * Twilio flows on Dispatchers.IO. Each get() builds a new repository.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingV2SingletonModule_ProvideConversationsRepositoryFactory implements Factory<ConversationsRepository> {
  /**
   * The provider order here must match the module method's parameters, because get() and the
   * static method pass them by position.
   */
  private final Provider<ConversationsClientManager> clientManagerProvider;

  private final Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<AngiMessagingDatabase> databaseProvider;

  public MessagingV2SingletonModule_ProvideConversationsRepositoryFactory(Provider<ConversationsClientManager> clientManagerProvider, Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider, Provider<AngiMessagingDatabase> databaseProvider) {
    this.clientManagerProvider = clientManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConversationsRepository get() {
    // Each provider's get() runs here, so a scoped provider hands back its shared instance while
    // an unscoped one builds a fresh object on every call.
    return provideConversationsRepository(clientManagerProvider.get(), authenticationRepositoryProvider.get(), databaseProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideConversationsRepositoryFactory create(Provider<ConversationsClientManager> clientManagerProvider, Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider, Provider<AngiMessagingDatabase> databaseProvider) {
    return new MessagingV2SingletonModule_ProvideConversationsRepositoryFactory(clientManagerProvider, authenticationRepositoryProvider, databaseProvider);
  }

  /**
   * Callers that pass instances directly get the same null check as get().
   */
  public static ConversationsRepository provideConversationsRepository(ConversationsClientManager clientManager, MessagingAuthenticationRepository authenticationRepository, AngiMessagingDatabase database) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideConversationsRepository(clientManager, authenticationRepository, database));
  }
}
