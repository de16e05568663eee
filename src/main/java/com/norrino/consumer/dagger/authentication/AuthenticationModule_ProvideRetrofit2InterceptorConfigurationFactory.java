/*
 * Dagger factory for the Retrofit2InterceptorConfiguration, which AuthenticationModule builds from
 * an EventLogger and the ConsumerAuthInterceptor. get() resolves the logger before the interceptor
 * and calls the module with them in that order. The result feeds the ConsumerOKHttp3Framework
 * factory, and a null from the module is rejected with a NullPointerException.
 */
package com.norrino.consumer.dagger.authentication;

import com.norrino.consumer.retrofit.Retrofit2InterceptorConfiguration;
import com.norrino.consumer.retrofit.auth.ConsumerAuthInterceptor;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideRetrofit2InterceptorConfigurationFactory implements Factory<Retrofit2InterceptorConfiguration> {
  private final AuthenticationModule module;

  /**
   * The logger passed to the module as its first argument. The interceptor's own factory also
   * takes an EventLogger.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConsumerAuthInterceptor> consumerAuthInterceptorProvider;

  public AuthenticationModule_ProvideRetrofit2InterceptorConfigurationFactory(AuthenticationModule module, Provider<EventLogger> eventLoggerProvider, Provider<ConsumerAuthInterceptor> consumerAuthInterceptorProvider) {
    this.module = module;
    this.eventLoggerProvider = eventLoggerProvider;
    this.consumerAuthInterceptorProvider = consumerAuthInterceptorProvider;
  }

  @Override
  public Retrofit2InterceptorConfiguration get() {
    return provideRetrofit2InterceptorConfiguration(module, eventLoggerProvider.get(), consumerAuthInterceptorProvider.get());
  }

  public static AuthenticationModule_ProvideRetrofit2InterceptorConfigurationFactory create(AuthenticationModule module, Provider<EventLogger> eventLoggerProvider, Provider<ConsumerAuthInterceptor> consumerAuthInterceptorProvider) {
    return new AuthenticationModule_ProvideRetrofit2InterceptorConfigurationFactory(module, eventLoggerProvider, consumerAuthInterceptorProvider);
  }

  /**
   * Static entry point for code that already holds both instances. It does no work beyond the
   * module call and its null check.
   */
  public static Retrofit2InterceptorConfiguration provideRetrofit2InterceptorConfiguration(AuthenticationModule instance, EventLogger eventLogger, ConsumerAuthInterceptor consumerAuthInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit2InterceptorConfiguration(eventLogger, consumerAuthInterceptor));
  }
}
