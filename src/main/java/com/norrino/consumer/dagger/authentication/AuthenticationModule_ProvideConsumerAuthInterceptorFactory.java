/*
 * Dagger factory for the ConsumerAuthInterceptor, which AuthenticationModule builds from the
 * AuthenticationRepository and an EventLogger. get() resolves the repository before the logger and
 * passes both, in that order, to the static method. That method throws a NullPointerException when
 * the module returns null. Two other factories take this interceptor as an input, those of
 * Retrofit2InterceptorConfiguration and Retrofit2AuthEntityInterceptorConfiguration, so both
 * depend on this binding.
 */
package com.norrino.consumer.dagger.authentication;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.retrofit.auth.ConsumerAuthInterceptor;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideConsumerAuthInterceptorFactory implements Factory<ConsumerAuthInterceptor> {
  private final AuthenticationModule module;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public AuthenticationModule_ProvideConsumerAuthInterceptorFactory(AuthenticationModule module, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ConsumerAuthInterceptor get() {
    return provideConsumerAuthInterceptor(module, authenticationRepositoryProvider.get(), eventLoggerProvider.get());
  }

  public static AuthenticationModule_ProvideConsumerAuthInterceptorFactory create(AuthenticationModule module, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<EventLogger> eventLoggerProvider) {
    return new AuthenticationModule_ProvideConsumerAuthInterceptorFactory(module, authenticationRepositoryProvider, eventLoggerProvider);
  }

  /**
   * This method can be called without a factory instance by code that already holds both
   * arguments. It adds only the null check to the module call.
   */
  public static ConsumerAuthInterceptor provideConsumerAuthInterceptor(AuthenticationModule instance, AuthenticationRepository authenticationRepository, EventLogger eventLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsumerAuthInterceptor(authenticationRepository, eventLogger));
  }
}
