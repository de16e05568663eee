/*
 * Supplies MessagingLoginManager from four dependencies: the authentication repository, the client
 * conversation repository, the conversations client manager and the messaging database. Each sits
 * behind a Provider stored at construction. get() resolves all four and forwards them to
 * MessagingV2SingletonModule.INSTANCE.provideMessagingLoginManager, whose result is null-checked
 * before it is returned. The factory holds no other state and caches nothing.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingV2SingletonModule_ProvideMessagingLoginManagerFactory implements Factory<MessagingLoginManager> {
  private final Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  private final Provider<ConversationsClientManager> clientManagerProvider;

  private final Provider<AngiMessagingDatabase> databaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so building the factory creates no
   * dependency.
   */
  public MessagingV2SingletonModule_ProvideMessagingLoginManagerFactory(Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider, Provider<ClientConversationRepository> clientConversationRepositoryProvider, Provider<ConversationsClientManager> clientManagerProvider, Provider<AngiMessagingDatabase> databaseProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
    this.clientManagerProvider = clientManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessagingLoginManager get() {
    // Providers are resolved left to right in the module method's parameter order; an exception
    // from any one of them ends get() before the module is called.
    return provideMessagingLoginManager(authenticationRepositoryProvider.get(), clientConversationRepositoryProvider.get(), clientManagerProvider.get(), databaseProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideMessagingLoginManagerFactory create(Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider, Provider<ClientConversationRepository> clientConversationRepositoryProvider, Provider<ConversationsClientManager> clientManagerProvider, Provider<AngiMessagingDatabase> databaseProvider) {
    return new MessagingV2SingletonModule_ProvideMessagingLoginManagerFactory(authenticationRepositoryProvider, clientConversationRepositoryProvider, clientManagerProvider, databaseProvider);
  }

  /**
   * Callable without a factory instance when the four dependencies are already in hand; a null
   * result from the module becomes a NullPointerException.
   */
  public static MessagingLoginManager provideMessagingLoginManager(MessagingAuthenticationRepository authenticationRepository, ClientConversationRepository clientConversationRepository, ConversationsClientManager clientManager, AngiMessagingDatabase database) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideMessagingLoginManager(authenticationRepository, clientConversationRepository, clientManager, database));
  }
}
