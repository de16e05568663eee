/*
 * Supplies RetryMessagingLoginUseCase, which depends on the authentication repository, the client
 * conversation repository and MessagingLoginManager. The module method for MessagingLoginManager
 * takes those same two repositories as well, so resolving messagingLoginManagerProvider can
 * require them again. get() resolves all three providers and passes the values to
 * MessagingV2SingletonModule.INSTANCE.provideRetryMessagingLoginUseCase.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingV2SingletonModule_ProvideRetryMessagingLoginUseCaseFactory implements Factory<RetryMessagingLoginUseCase> {
  private final Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  private final Provider<MessagingLoginManager> messagingLoginManagerProvider;

  /**
   * Stores the three providers only; no dependency is resolved until get().
   */
  public MessagingV2SingletonModule_ProvideRetryMessagingLoginUseCaseFactory(Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider, Provider<ClientConversationRepository> clientConversationRepositoryProvider, Provider<MessagingLoginManager> messagingLoginManagerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
    this.messagingLoginManagerProvider = messagingLoginManagerProvider;
  }

  @Override
  public RetryMessagingLoginUseCase get() {
    // Arguments are resolved left to right, so the repositories are obtained before the login
    // manager; an exception from any provider ends get() before the module runs.
    return provideRetryMessagingLoginUseCase(authenticationRepositoryProvider.get(), clientConversationRepositoryProvider.get(), messagingLoginManagerProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideRetryMessagingLoginUseCaseFactory create(Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider, Provider<ClientConversationRepository> clientConversationRepositoryProvider, Provider<MessagingLoginManager> messagingLoginManagerProvider) {
    return new MessagingV2SingletonModule_ProvideRetryMessagingLoginUseCaseFactory(authenticationRepositoryProvider, clientConversationRepositoryProvider, messagingLoginManagerProvider);
  }

  /**
   * Direct entry point for callers that already hold the three values; a null from the module
   * becomes a NullPointerException.
   */
  public static RetryMessagingLoginUseCase provideRetryMessagingLoginUseCase(MessagingAuthenticationRepository authenticationRepository, ClientConversationRepository clientConversationRepository, MessagingLoginManager messagingLoginManager) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideRetryMessagingLoginUseCase(authenticationRepository, clientConversationRepository, messagingLoginManager));
  }
}
