/*
 * Builds ConsumerAuthenticator instances for Dagger from an AuthenticationRepository, an androidx
 * DataStore holding the AppAuth AuthState, and an EventLogger. The three providers are stored at
 * construction and resolved only when get() is called. get() then passes their values to
 * newInstance and on to the ConsumerAuthenticator constructor.
 */
package com.norrino.consumer.retrofit.auth;

import androidx.datastore.core.DataStore;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthState;

public final class ConsumerAuthenticator_Factory implements Factory<ConsumerAuthenticator> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * The provider's type carries the full generic DataStore<AuthState>, so only a binding for that
   * exact parameterized type can satisfy it.
   */
  private final Provider<DataStore<AuthState>> authStoreProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public ConsumerAuthenticator_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DataStore<AuthState>> authStoreProvider, Provider<EventLogger> eventLoggerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ConsumerAuthenticator get() {
    // Each call asks all three providers for a value and builds a new ConsumerAuthenticator.
    // Nothing is cached here.
    return newInstance(authenticationRepositoryProvider.get(), authStoreProvider.get(), eventLoggerProvider.get());
  }

  public static ConsumerAuthenticator_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DataStore<AuthState>> authStoreProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new ConsumerAuthenticator_Factory(authenticationRepositoryProvider, authStoreProvider, eventLoggerProvider);
  }

  public static ConsumerAuthenticator newInstance(
      AuthenticationRepository authenticationRepository, DataStore<AuthState> authStore,
      EventLogger eventLogger) {
    // Arguments follow the constructor order: authentication repository, AuthState store, event
    // logger.
    return new ConsumerAuthenticator(authenticationRepository, authStore, eventLogger);
  }
}
