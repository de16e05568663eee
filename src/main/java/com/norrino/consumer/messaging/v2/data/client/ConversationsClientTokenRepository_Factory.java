/*
 * Supplies ConversationsClientTokenRepository to Dagger from three providers: authentication, the
 * conversations API and the dispatcher source. Each get() reads all three in constructor order and
 * builds a new repository through newInstance. create builds the factory, and newInstance
 * constructs from values that are already resolved.
 */
package com.norrino.consumer.messaging.v2.data.client;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.messaging.v2.data.api.ConversationsApi;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationsClientTokenRepository_Factory implements Factory<ConversationsClientTokenRepository> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ConversationsApi> conversationsApiProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ConversationsClientTokenRepository_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConversationsApi> conversationsApiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.conversationsApiProvider = conversationsApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ConversationsClientTokenRepository get() {
    // The order here is authentication, API, dispatcher, matching this constructor.
    // ProMessagingEligibilityRepository takes the first two in the opposite order.
    return newInstance(authenticationRepositoryProvider.get(), conversationsApiProvider.get(), dispatcherProvider.get());
  }

  public static ConversationsClientTokenRepository_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConversationsApi> conversationsApiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ConversationsClientTokenRepository_Factory(authenticationRepositoryProvider, conversationsApiProvider, dispatcherProvider);
  }

  // Builds the repository without the providers, for callers that already hold each dependency.
  public static ConversationsClientTokenRepository newInstance(
      AuthenticationRepository authenticationRepository, ConversationsApi conversationsApi,
      DispatcherProvider dispatcherProvider) {
    return new ConversationsClientTokenRepository(authenticationRepository, conversationsApi, dispatcherProvider);
  }
}
