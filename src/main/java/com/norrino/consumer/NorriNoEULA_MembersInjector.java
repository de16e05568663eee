/*
 * Fills the two injected fields of a NorriNoEULA instance from a pair of stored providers.
 * injectMembers calls get() on each provider once per call and hands each value to a static
 * setter. The base-class setter runs first, then the one for this class.
 */
package com.norrino.consumer;

import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import com.norrino.library.logging.EventLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Fills NorriNoEULA's fields. The dialog field is set through SMBaseActivity_MembersInjector,
 * and the eventLogger field is set here.
 */
public final class NorriNoEULA_MembersInjector implements MembersInjector<NorriNoEULA> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public NorriNoEULA_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<NorriNoEULA> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new NorriNoEULA_MembersInjector(networkErrorHandlerDialogProvider, eventLoggerProvider);
  }

  /**
   * This overload accepts javax.inject providers and wraps each one with
   * Providers.asDaggerProvider, so both create paths build the same injector over Dagger's
   * Provider type.
   */
  public static MembersInjector<NorriNoEULA> create(
      javax.inject.Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider) {
    return new NorriNoEULA_MembersInjector(
        Providers.asDaggerProvider(networkErrorHandlerDialogProvider),
        Providers.asDaggerProvider(eventLoggerProvider));
  }

  @Override
  public void injectMembers(NorriNoEULA instance) {
    // The inherited field is set before this class's own field. Whether repeated injections share
    // one dialog or logger depends on how the supplied providers are scoped.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance,
        networkErrorHandlerDialogProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  /**
   * This setter is static so other generated code can assign the field without an injector object.
   * It writes the field directly, so eventLogger has to be visible within this package.
   */
  public static void injectEventLogger(NorriNoEULA instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
