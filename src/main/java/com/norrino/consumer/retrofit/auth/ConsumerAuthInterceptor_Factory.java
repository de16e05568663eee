package com.norrino.consumer.retrofit.auth;

import com.norrino.consumer.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ConsumerAuthInterceptor_Factory implements Factory<ConsumerAuthInterceptor> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public ConsumerAuthInterceptor_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public ConsumerAuthInterceptor get() {
    // Reads the provider on every call, so each get() builds a fresh interceptor.
    return newInstance(authenticationRepositoryProvider.get());
  }

  public static ConsumerAuthInterceptor_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new ConsumerAuthInterceptor_Factory(authenticationRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build an interceptor without a provider.
   */
  public static ConsumerAuthInterceptor newInstance(
      AuthenticationRepository authenticationRepository) {
    return new ConsumerAuthInterceptor(authenticationRepository);
  }
}
