/*
 * Builds ConversationServiceAuthInterceptor instances for Dagger from four providers: an
 * AuthenticationRepository, EnvUtils, an application Context and an EventLogger. The constructor
 * only stores the providers. Each get() call pulls one value from every provider and hands them to
 * newInstance, which calls the interceptor's constructor with the arguments in that same order.
 * The two create overloads differ only in the provider type they accept.
 */
package com.norrino.consumer.messaging.v2.data.api;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.library.env.EnvUtils;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConversationServiceAuthInterceptor_Factory implements Factory<ConversationServiceAuthInterceptor> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<EnvUtils> envUtilsProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public ConversationServiceAuthInterceptor_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EnvUtils> envUtilsProvider, Provider<Context> appContextProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.envUtilsProvider = envUtilsProvider;
    this.appContextProvider = appContextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ConversationServiceAuthInterceptor get() {
    // Every call asks each provider again, so whether interceptors share dependencies depends on
    // how those providers are scoped, not on this factory.
    return newInstance(authenticationRepositoryProvider.get(), envUtilsProvider.get(), appContextProvider.get(), eventLoggerProvider.get());
  }

  public static ConversationServiceAuthInterceptor_Factory create(
      javax.inject.Provider<AuthenticationRepository> authenticationRepositoryProvider,
      javax.inject.Provider<EnvUtils> envUtilsProvider,
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider) {
    // Wraps each javax.inject.Provider so that the stored fields are all dagger.internal.Provider,
    // then builds the same factory as the other overload.
    return new ConversationServiceAuthInterceptor_Factory(Providers.asDaggerProvider(authenticationRepositoryProvider), Providers.asDaggerProvider(envUtilsProvider), Providers.asDaggerProvider(appContextProvider), Providers.asDaggerProvider(eventLoggerProvider));
  }

  public static ConversationServiceAuthInterceptor_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EnvUtils> envUtilsProvider, Provider<Context> appContextProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new ConversationServiceAuthInterceptor_Factory(authenticationRepositoryProvider, envUtilsProvider, appContextProvider, eventLoggerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build an interceptor without going
   * through providers.
   */
  public static ConversationServiceAuthInterceptor newInstance(
      AuthenticationRepository authenticationRepository, EnvUtils envUtils, Context appContext,
      EventLogger eventLogger) {
    return new ConversationServiceAuthInterceptor(authenticationRepository, envUtils, appContext, eventLogger);
  }
}
