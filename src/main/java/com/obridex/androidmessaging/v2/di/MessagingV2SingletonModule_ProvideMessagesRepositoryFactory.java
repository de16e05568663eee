/*
 * Builds MessagesRepository from two inputs, a ConversationsClientManager and an
 * AngiMessagingDatabase, each held behind its own Provider. get() resolves both providers at call
 * time and passes them to MessagingV2SingletonModule.INSTANCE.provideMessagesRepository. create()
 * and the public constructor are the two ways to build the factory, and both only store the
 * providers.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingV2SingletonModule_ProvideMessagesRepositoryFactory implements Factory<MessagesRepository> {
  private final Provider<ConversationsClientManager> clientManagerProvider;

  private final Provider<AngiMessagingDatabase> databaseProvider;

  public MessagingV2SingletonModule_ProvideMessagesRepositoryFactory(Provider<ConversationsClientManager> clientManagerProvider, Provider<AngiMessagingDatabase> databaseProvider) {
    this.clientManagerProvider = clientManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessagesRepository get() {
    // The client manager is fetched before the database, in the module method's parameter order;
    // both are looked up again on every get().
    return provideMessagesRepository(clientManagerProvider.get(), databaseProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideMessagesRepositoryFactory create(Provider<ConversationsClientManager> clientManagerProvider, Provider<AngiMessagingDatabase> databaseProvider) {
    return new MessagingV2SingletonModule_ProvideMessagesRepositoryFactory(clientManagerProvider, databaseProvider);
  }

  /**
   * Rejects a null from the module with a NullPointerException, so callers never receive a null
   * repository.
   */
  public static MessagesRepository provideMessagesRepository(ConversationsClientManager clientManager, AngiMessagingDatabase database) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideMessagesRepository(clientManager, database));
  }
}
