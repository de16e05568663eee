/*
 * Dagger Factory for ClientConversationRepository: get() takes a ClientConversationDataSource from
 * its provider and lets the module wrap it. Each get() builds a new repository around whatever
 * data source the provider returns at that moment.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingV2SingletonModule_ProvideClientConversationRepositoryFactory implements Factory<ClientConversationRepository> {
  /**
   * Read on every get(), not at construction, so the data source is resolved lazily.
   */
  private final Provider<ClientConversationDataSource> dataSourceProvider;

  public MessagingV2SingletonModule_ProvideClientConversationRepositoryFactory(Provider<ClientConversationDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ClientConversationRepository get() {
    return provideClientConversationRepository(dataSourceProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideClientConversationRepositoryFactory create(Provider<ClientConversationDataSource> dataSourceProvider) {
    return new MessagingV2SingletonModule_ProvideClientConversationRepositoryFactory(dataSourceProvider);
  }

  /**
   * Static path that skips the provider; Preconditions rejects a null result from the module.
   */
  public static ClientConversationRepository provideClientConversationRepository(ClientConversationDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideClientConversationRepository(dataSource));
  }
}
