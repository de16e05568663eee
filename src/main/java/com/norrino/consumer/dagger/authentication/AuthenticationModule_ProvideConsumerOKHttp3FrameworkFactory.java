/*
 * Dagger factory for the ConsumerOKHttp3Framework, which AuthenticationModule assembles from two
 * interceptor configurations and a ConsumerAuthenticator. get() resolves the
 * Retrofit2InterceptorConfiguration, then the Retrofit2AuthEntityInterceptorConfiguration, then
 * the authenticator, and calls the module with them in that order. Each configuration has its own
 * factory in this package, and both of those take a ConsumerAuthInterceptor. Building this
 * framework therefore draws on the whole interceptor chain those factories produce. A null result
 * is rejected with a NullPointerException.
 */
package com.norrino.consumer.dagger.authentication;

import com.norrino.consumer.retrofit.Retrofit2InterceptorConfiguration;
import com.norrino.consumer.retrofit.auth.ConsumerAuthenticator;
import com.norrino.consumer.retrofit.auth.ConsumerOKHttp3Framework;
import com.norrino.consumer.retrofit.auth.Retrofit2AuthEntityInterceptorConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideConsumerOKHttp3FrameworkFactory implements Factory<ConsumerOKHttp3Framework> {
  private final AuthenticationModule module;

  /**
   * A configuration built by the module from the event logger and the consumer auth interceptor.
   */
  private final Provider<Retrofit2InterceptorConfiguration> configProvider;

  /**
   * A configuration built from the auth entity, consumer auth and client identification
   * interceptors.
   */
  private final Provider<Retrofit2AuthEntityInterceptorConfiguration> authEntityConfigProvider;

  /**
   * The authenticator's binding lives outside this package; this factory only forwards it.
   */
  private final Provider<ConsumerAuthenticator> consumerAuthenticatorProvider;

  public AuthenticationModule_ProvideConsumerOKHttp3FrameworkFactory(AuthenticationModule module, Provider<Retrofit2InterceptorConfiguration> configProvider, Provider<Retrofit2AuthEntityInterceptorConfiguration> authEntityConfigProvider, Provider<ConsumerAuthenticator> consumerAuthenticatorProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.authEntityConfigProvider = authEntityConfigProvider;
    this.consumerAuthenticatorProvider = consumerAuthenticatorProvider;
  }

  @Override
  public ConsumerOKHttp3Framework get() {
    return provideConsumerOKHttp3Framework(module, configProvider.get(), authEntityConfigProvider.get(), consumerAuthenticatorProvider.get());
  }

  public static AuthenticationModule_ProvideConsumerOKHttp3FrameworkFactory create(AuthenticationModule module, Provider<Retrofit2InterceptorConfiguration> configProvider, Provider<Retrofit2AuthEntityInterceptorConfiguration> authEntityConfigProvider, Provider<ConsumerAuthenticator> consumerAuthenticatorProvider) {
    return new AuthenticationModule_ProvideConsumerOKHttp3FrameworkFactory(module, configProvider, authEntityConfigProvider, consumerAuthenticatorProvider);
  }

  public static ConsumerOKHttp3Framework provideConsumerOKHttp3Framework(AuthenticationModule instance, Retrofit2InterceptorConfiguration config, Retrofit2AuthEntityInterceptorConfiguration authEntityConfig, ConsumerAuthenticator consumerAuthenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsumerOKHttp3Framework(config, authEntityConfig, consumerAuthenticator));
  }
}
