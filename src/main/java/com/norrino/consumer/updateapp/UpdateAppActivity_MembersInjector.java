/*
 * Fills the injectable fields of an UpdateAppActivity: injectMembers takes one value from each of
 * its two providers, writes the network error dialog through the base activity's injector, and
 * then writes the event logger through injectEventLogger.
 */
package com.norrino.consumer.updateapp;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import com.norrino.library.logging.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAppActivity_MembersInjector implements MembersInjector<UpdateAppActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public UpdateAppActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<UpdateAppActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new UpdateAppActivity_MembersInjector(networkErrorHandlerDialogProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(UpdateAppActivity instance) {
    // The base class field is written first; each get call may return a new or a shared instance,
    // depending on how the provider is bound.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  /**
   * Static, so the logger field can be set directly from an EventLogger that already exists.
   */
  public static void injectEventLogger(UpdateAppActivity instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
