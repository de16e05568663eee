/*
 * Supplies ParticipantsRepository from the same two inputs as the messages repository factory: a
 * ConversationsClientManager and an AngiMessagingDatabase, each behind a Provider kept in a final
 * field. get() resolves both on each call and forwards them to
 * MessagingV2SingletonModule.INSTANCE.provideParticipantsRepository.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingV2SingletonModule_ProvideParticipantsRepositoryFactory implements Factory<ParticipantsRepository> {
  private final Provider<ConversationsClientManager> clientManagerProvider;

  private final Provider<AngiMessagingDatabase> databaseProvider;

  public MessagingV2SingletonModule_ProvideParticipantsRepositoryFactory(Provider<ConversationsClientManager> clientManagerProvider, Provider<AngiMessagingDatabase> databaseProvider) {
    this.clientManagerProvider = clientManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ParticipantsRepository get() {
    // Nothing is cached: two get() calls mean two lookups in each provider and two calls into the
    // module.
    return provideParticipantsRepository(clientManagerProvider.get(), databaseProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideParticipantsRepositoryFactory create(Provider<ConversationsClientManager> clientManagerProvider, Provider<AngiMessagingDatabase> databaseProvider) {
    return new MessagingV2SingletonModule_ProvideParticipantsRepositoryFactory(clientManagerProvider, databaseProvider);
  }

  /**
   * Usable without a factory when both inputs are at hand; a null from the module throws
   * NullPointerException.
   */
  public static ParticipantsRepository provideParticipantsRepository(ConversationsClientManager clientManager, AngiMessagingDatabase database) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideParticipantsRepository(clientManager, database));
  }
}
