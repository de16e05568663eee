/*
 * Dagger factory for the Retrofit2AuthEntityInterceptorConfiguration, which AuthenticationModule
 * assembles from three interceptors: the AuthEntityInterceptor, the ConsumerAuthInterceptor and
 * the ClientIdentification2Interceptor. get() resolves them in that order and passes them to the
 * module in the same order, so each call draws on the three interceptor factories in this package.
 * The result is one of the inputs of the ConsumerOKHttp3Framework factory. Preconditions turns a
 * null result into a NullPointerException.
 */
package com.norrino.consumer.dagger.authentication;

import com.norrino.consumer.retrofit.auth.ConsumerAuthInterceptor;
import com.norrino.consumer.retrofit.auth.Retrofit2AuthEntityInterceptorConfiguration;
import com.norrino.consumer.webservice.utils.AuthEntityInterceptor;
import com.norrino.library.clientidentification.ClientIdentification2Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideRetrofit2AuthEntityInterceptorConfigurationFactory implements Factory<Retrofit2AuthEntityInterceptorConfiguration> {
  private final AuthenticationModule module;

  /**
   * The module builds this interceptor from the AuthenticationRepository.
   */
  private final Provider<AuthEntityInterceptor> authEntityInterceptorProvider;

  /**
   * The same interceptor type also goes into Retrofit2InterceptorConfiguration, so both
   * configurations draw on one binding.
   */
  private final Provider<ConsumerAuthInterceptor> consumerAuthInterceptorProvider;

  /**
   * The module builds this interceptor around an EventLogger.
   */
  private final Provider<ClientIdentification2Interceptor> clientIdentification2InterceptorProvider;

  public AuthenticationModule_ProvideRetrofit2AuthEntityInterceptorConfigurationFactory(AuthenticationModule module, Provider<AuthEntityInterceptor> authEntityInterceptorProvider, Provider<ConsumerAuthInterceptor> consumerAuthInterceptorProvider, Provider<ClientIdentification2Interceptor> clientIdentification2InterceptorProvider) {
    this.module = module;
    this.authEntityInterceptorProvider = authEntityInterceptorProvider;
    this.consumerAuthInterceptorProvider = consumerAuthInterceptorProvider;
    this.clientIdentification2InterceptorProvider = clientIdentification2InterceptorProvider;
  }

  @Override
  public Retrofit2AuthEntityInterceptorConfiguration get() {
    return provideRetrofit2AuthEntityInterceptorConfiguration(module, authEntityInterceptorProvider.get(), consumerAuthInterceptorProvider.get(), clientIdentification2InterceptorProvider.get());
  }

  public static AuthenticationModule_ProvideRetrofit2AuthEntityInterceptorConfigurationFactory create(AuthenticationModule module, Provider<AuthEntityInterceptor> authEntityInterceptorProvider, Provider<ConsumerAuthInterceptor> consumerAuthInterceptorProvider, Provider<ClientIdentification2Interceptor> clientIdentification2InterceptorProvider) {
    return new AuthenticationModule_ProvideRetrofit2AuthEntityInterceptorConfigurationFactory(module, authEntityInterceptorProvider, consumerAuthInterceptorProvider, clientIdentification2InterceptorProvider);
  }

  /**
   * Only the null check is added here. Which interceptors the configuration applies, and in what
   * order, is decided inside the module method, not by the argument order of this call.
   */
  public static Retrofit2AuthEntityInterceptorConfiguration provideRetrofit2AuthEntityInterceptorConfiguration(AuthenticationModule instance, AuthEntityInterceptor authEntityInterceptor, ConsumerAuthInterceptor consumerAuthInterceptor, ClientIdentification2Interceptor clientIdentification2Interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit2AuthEntityInterceptorConfiguration(authEntityInterceptor, consumerAuthInterceptor, clientIdentification2Interceptor));
  }
}
