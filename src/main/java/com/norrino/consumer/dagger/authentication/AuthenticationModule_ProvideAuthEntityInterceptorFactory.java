/*
 * Dagger factory for the AuthEntityInterceptor that AuthenticationModule builds from the
 * AuthenticationRepository. get() resolves the repository through its provider and passes it to
 * the static provideAuthEntityInterceptor. That method calls the module and rejects a null result
 * with a NullPointerException. This interceptor type is one of the inputs of the
 * Retrofit2AuthEntityInterceptorConfiguration factory, so that configuration depends on this
 * binding.
 */
package com.norrino.consumer.dagger.authentication;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.webservice.utils.AuthEntityInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideAuthEntityInterceptorFactory implements Factory<AuthEntityInterceptor> {
  private final AuthenticationModule module;

  /**
   * Resolved again on every get() and never held directly.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public AuthenticationModule_ProvideAuthEntityInterceptorFactory(AuthenticationModule module, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public AuthEntityInterceptor get() {
    return provideAuthEntityInterceptor(module, authenticationRepositoryProvider.get());
  }

  public static AuthenticationModule_ProvideAuthEntityInterceptorFactory create(AuthenticationModule module, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new AuthenticationModule_ProvideAuthEntityInterceptorFactory(module, authenticationRepositoryProvider);
  }

  public static AuthEntityInterceptor provideAuthEntityInterceptor(AuthenticationModule instance, AuthenticationRepository authenticationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthEntityInterceptor(authenticationRepository));
  }
}
