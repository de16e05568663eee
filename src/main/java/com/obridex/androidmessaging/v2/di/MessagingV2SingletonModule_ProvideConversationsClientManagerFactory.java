/*
 * Dagger Factory for ConversationsClientManager: get() reads a Context and then a
 * ConversationTokenRepository from their providers. It passes both to the module, which pairs a
 * ConversationsClientFactory on the application context with the token repository. Each get()
 * makes a new manager and a new client factory.
 */
package com.obridex.androidmessaging.v2.di;

import android.content.Context;

import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingV2SingletonModule_ProvideConversationsClientManagerFactory implements Factory<ConversationsClientManager> {
  /**
   * Whatever Context this provider gives, the module narrows it to its application context, so the
   * manager holds no shorter-lived context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConversationTokenRepository> conversationTokenRepositoryProvider;

  public MessagingV2SingletonModule_ProvideConversationsClientManagerFactory(Provider<Context> contextProvider, Provider<ConversationTokenRepository> conversationTokenRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.conversationTokenRepositoryProvider = conversationTokenRepositoryProvider;
  }

  @Override
  public ConversationsClientManager get() {
    return provideConversationsClientManager(contextProvider.get(), conversationTokenRepositoryProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideConversationsClientManagerFactory create(Provider<Context> contextProvider, Provider<ConversationTokenRepository> conversationTokenRepositoryProvider) {
    return new MessagingV2SingletonModule_ProvideConversationsClientManagerFactory(contextProvider, conversationTokenRepositoryProvider);
  }

  /**
   * Usable without providers; it still fails on a null module result.
   */
  public static ConversationsClientManager provideConversationsClientManager(Context context, ConversationTokenRepository conversationTokenRepository) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideConversationsClientManager(context, conversationTokenRepository));
  }
}
