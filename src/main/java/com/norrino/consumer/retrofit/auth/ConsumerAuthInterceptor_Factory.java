/*
 * Dagger factory that builds a ConsumerAuthInterceptor from two providers, one for the
 * AuthenticationRepository and one for the EventLogger. create wraps the providers in a factory,
 * get asks each provider for a value and hands both to newInstance, and newInstance calls the
 * interceptor's constructor. The only state is the two final provider fields.
 */
package com.norrino.consumer.retrofit.auth;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ConsumerAuthInterceptor_Factory implements Factory<ConsumerAuthInterceptor> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public ConsumerAuthInterceptor_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ConsumerAuthInterceptor get() {
    // Reads the providers on every call, so each get() builds a fresh interceptor.
    return newInstance(authenticationRepositoryProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Does the same as calling the constructor directly.
   */
  public static ConsumerAuthInterceptor_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new ConsumerAuthInterceptor_Factory(authenticationRepositoryProvider, eventLoggerProvider);
  }

  /**
   * Lets callers that already hold a repository and a logger build an interceptor without
   * providers.
   */
  public static ConsumerAuthInterceptor newInstance(
      AuthenticationRepository authenticationRepository, EventLogger eventLogger) {
    return new ConsumerAuthInterceptor(authenticationRepository, eventLogger);
  }
}
