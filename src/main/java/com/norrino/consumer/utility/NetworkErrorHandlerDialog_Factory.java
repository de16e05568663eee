/*
 * Builds NetworkErrorHandlerDialog objects for Dagger from three providers: a Context, an
 * AuthenticationRepository and an EventLogger. create stores the providers, and get takes one
 * value from each and hands them in that order to newInstance, which calls the dialog's
 * constructor, so each get returns a new dialog.
 */
package com.norrino.consumer.utility;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkErrorHandlerDialog_Factory implements Factory<NetworkErrorHandlerDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public NetworkErrorHandlerDialog_Factory(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.contextProvider = contextProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public NetworkErrorHandlerDialog get() {
    // The context is whatever the Context provider returns; this factory does not choose which
    // kind of context the dialog gets.
    return newInstance(contextProvider.get(), authenticationRepositoryProvider.get(), eventLoggerProvider.get());
  }

  public static NetworkErrorHandlerDialog_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new NetworkErrorHandlerDialog_Factory(contextProvider, authenticationRepositoryProvider, eventLoggerProvider);
  }

  public static NetworkErrorHandlerDialog newInstance(Context context,
      AuthenticationRepository authenticationRepository, EventLogger eventLogger) {
    return new NetworkErrorHandlerDialog(context, authenticationRepository, eventLogger);
  }
}
