/*
 * Dagger factory for the ClientIdentification2Interceptor that AuthenticationModule builds around
 * an EventLogger. Each get() takes the logger from its provider and calls the module once, passing
 * the result through Preconditions, which throws a NullPointerException on null. This interceptor
 * is also an input of the Retrofit2AuthEntityInterceptorConfiguration factory, so building that
 * configuration uses this binding too.
 */
package com.norrino.consumer.dagger.authentication;

import com.norrino.library.clientidentification.ClientIdentification2Interceptor;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideClientIdentificationInterceptorFactory implements Factory<ClientIdentification2Interceptor> {
  private final AuthenticationModule module;

  /**
   * The logger handed to the interceptor; it is read again on each get().
   */
  private final Provider<EventLogger> eventLoggerProvider;

  public AuthenticationModule_ProvideClientIdentificationInterceptorFactory(AuthenticationModule module, Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ClientIdentification2Interceptor get() {
    return provideClientIdentificationInterceptor(module, eventLoggerProvider.get());
  }

  public static AuthenticationModule_ProvideClientIdentificationInterceptorFactory create(AuthenticationModule module, Provider<EventLogger> eventLoggerProvider) {
    return new AuthenticationModule_ProvideClientIdentificationInterceptorFactory(module, eventLoggerProvider);
  }

  public static ClientIdentification2Interceptor provideClientIdentificationInterceptor(AuthenticationModule instance, EventLogger eventLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientIdentificationInterceptor(eventLogger));
  }
}
