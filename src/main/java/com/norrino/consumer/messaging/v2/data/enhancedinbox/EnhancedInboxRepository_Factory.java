/*
 * Builds EnhancedInboxRepository instances for Dagger from three providers: a conversations API,
 * an authentication repository and a dispatcher provider. The constructor or create stores the
 * providers. Each get() call pulls one value from every provider and hands them, in that fixed
 * order, to newInstance, which calls the repository constructor. Nothing is cached here, so
 * whether callers share a repository depends on the providers and scoping supplied.
 */
package com.norrino.consumer.messaging.v2.data.enhancedinbox;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.messaging.v2.data.api.ConversationsApi;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnhancedInboxRepository_Factory implements Factory<EnhancedInboxRepository> {
  private final Provider<ConversationsApi> conversationsApiProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public EnhancedInboxRepository_Factory(Provider<ConversationsApi> conversationsApiProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.conversationsApiProvider = conversationsApiProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EnhancedInboxRepository get() {
    // Every provider's get() runs on each call, so a provider that builds new objects yields new
    // dependencies for each repository.
    return newInstance(conversationsApiProvider.get(), authenticationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static EnhancedInboxRepository_Factory create(
      Provider<ConversationsApi> conversationsApiProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new EnhancedInboxRepository_Factory(conversationsApiProvider, authenticationRepositoryProvider, dispatcherProvider);
  }

  /**
   * Static entry so callers that already hold resolved dependencies can build the repository
   * without wrapping them in providers.
   */
  public static EnhancedInboxRepository newInstance(ConversationsApi conversationsApi,
      AuthenticationRepository authenticationRepository, DispatcherProvider dispatcherProvider) {
    return new EnhancedInboxRepository(conversationsApi, authenticationRepository, dispatcherProvider);
  }
}
