/*
 * Fills two fields of a PrePricedNavigationActivity from stored providers. The network error
 * dialog handler is set through the SMBaseActivity injector helper, and the event logger is set by
 * this class's own injectEventLogger. Both providers are asked once per injectMembers call.
 */
package com.norrino.consumer.prepriced.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import com.norrino.library.logging.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrePricedNavigationActivity_MembersInjector implements MembersInjector<PrePricedNavigationActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public PrePricedNavigationActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<PrePricedNavigationActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new PrePricedNavigationActivity_MembersInjector(networkErrorHandlerDialogProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(PrePricedNavigationActivity instance) {
    // The base-activity field is set before the activity's own field, and the instance must be
    // acceptable to the helper's parameter type.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  public static void injectEventLogger(PrePricedNavigationActivity instance,
      EventLogger eventLogger) {
    // Direct assignment, so eventLogger must be visible within this package, and a second call
    // replaces the first value.
    instance.eventLogger = eventLogger;
  }
}
