/*
 * Dagger Factory for ConversationTokenRepository: get() pulls a ClientConversationRepository from
 * its provider and hands it to the module, which wraps it in a new token repository on each call.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingV2SingletonModule_ProvideConversationTokenRepositoryFactory implements Factory<ConversationTokenRepository> {
  /**
   * Resolved only inside get(), so building this factory needs no repository yet.
   */
  private final Provider<ClientConversationRepository> repositoryProvider;

  public MessagingV2SingletonModule_ProvideConversationTokenRepositoryFactory(Provider<ClientConversationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConversationTokenRepository get() {
    return provideConversationTokenRepository(repositoryProvider.get());
  }

  /**
   * Static shortcut, equal to calling the constructor.
   */
  public static MessagingV2SingletonModule_ProvideConversationTokenRepositoryFactory create(Provider<ClientConversationRepository> repositoryProvider) {
    return new MessagingV2SingletonModule_ProvideConversationTokenRepositoryFactory(repositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static ConversationTokenRepository provideConversationTokenRepository(ClientConversationRepository repository) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideConversationTokenRepository(repository));
  }
}
