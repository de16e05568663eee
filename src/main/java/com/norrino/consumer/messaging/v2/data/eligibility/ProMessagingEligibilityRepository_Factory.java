/*
 * Supplies ProMessagingEligibilityRepository to Dagger from the conversations API, authentication
 * and dispatcher providers. Each get() reads all three providers and builds a new repository
 * through newInstance. create builds the factory, and newInstance constructs from values that are
 * already resolved.
 */
package com.norrino.consumer.messaging.v2.data.eligibility;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.messaging.v2.data.api.ConversationsApi;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProMessagingEligibilityRepository_Factory implements Factory<ProMessagingEligibilityRepository> {
  private final Provider<ConversationsApi> conversationsApiProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ProMessagingEligibilityRepository_Factory(
      Provider<ConversationsApi> conversationsApiProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.conversationsApiProvider = conversationsApiProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProMessagingEligibilityRepository get() {
    // The order here is API, authentication, dispatcher, matching this constructor. It is the
    // reverse of the first two arguments in ConversationsClientTokenRepository, so these cannot be
    // copied between factories.
    return newInstance(conversationsApiProvider.get(), authenticationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ProMessagingEligibilityRepository_Factory create(
      Provider<ConversationsApi> conversationsApiProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ProMessagingEligibilityRepository_Factory(conversationsApiProvider, authenticationRepositoryProvider, dispatcherProvider);
  }

  // Builds the repository directly from resolved values, skipping the providers.
  public static ProMessagingEligibilityRepository newInstance(ConversationsApi conversationsApi,
      AuthenticationRepository authenticationRepository, DispatcherProvider dispatcherProvider) {
    return new ProMessagingEligibilityRepository(conversationsApi, authenticationRepository, dispatcherProvider);
  }
}
