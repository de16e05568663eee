/*
 * Supplies ConsumerMessagingAuthObserver to Dagger. One Provider is held for each constructor
 * argument. Each get() pulls a value from all five providers, in constructor order, and passes
 * them through newInstance, so every call builds a new observer around whatever the providers
 * return. create is the static way to build the factory. newInstance builds the observer straight
 * from values that are already resolved.
 */
package com.norrino.consumer.messaging.v2.data.auth;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.messaging.v2.data.client.ConversationsClientTokenRepository;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsumerMessagingAuthObserver_Factory implements Factory<ConsumerMessagingAuthObserver> {
  private final Provider<ConsumerMessagingLoginManager> messagingLoginManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider;

  // Supplies the coroutine scope the observer is given for its work. The factory itself never
  // reads it outside get.
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ConsumerMessagingAuthObserver_Factory(
      Provider<ConsumerMessagingLoginManager> messagingLoginManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.messagingLoginManagerProvider = messagingLoginManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.conversationsClientTokenRepositoryProvider = conversationsClientTokenRepositoryProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ConsumerMessagingAuthObserver get() {
    // Arguments must stay in the constructor's parameter order; the two repository types could not
    // be swapped silently, but reordering here would still break compilation.
    return newInstance(messagingLoginManagerProvider.get(), authenticationRepositoryProvider.get(), conversationsClientTokenRepositoryProvider.get(), externalScopeProvider.get(), dispatcherProvider.get());
  }

  public static ConsumerMessagingAuthObserver_Factory create(
      Provider<ConsumerMessagingLoginManager> messagingLoginManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ConsumerMessagingAuthObserver_Factory(messagingLoginManagerProvider, authenticationRepositoryProvider, conversationsClientTokenRepositoryProvider, externalScopeProvider, dispatcherProvider);
  }

  // Bypasses the providers entirely, for callers that already hold the dependencies.
  public static ConsumerMessagingAuthObserver newInstance(
      ConsumerMessagingLoginManager messagingLoginManager,
      AuthenticationRepository authenticationRepository,
      ConversationsClientTokenRepository conversationsClientTokenRepository,
      CoroutineScope externalScope, DispatcherProvider dispatcherProvider) {
    return new ConsumerMessagingAuthObserver(messagingLoginManager, authenticationRepository, conversationsClientTokenRepository, externalScope, dispatcherProvider);
  }
}
