/*
 * Fills the injected fields of a SeasonalRemindersActivity from two Providers. injectMembers sets
 * the inherited network error dialog through SMBaseActivity_MembersInjector, then the activity's
 * own eventLogger. Each call asks both Providers afresh, so sharing depends on the Providers
 * given.
 */
package com.norrino.consumer.seasonalreminders;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import com.norrino.library.logging.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonalRemindersActivity_MembersInjector implements MembersInjector<SeasonalRemindersActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public SeasonalRemindersActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<SeasonalRemindersActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new SeasonalRemindersActivity_MembersInjector(networkErrorHandlerDialogProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(SeasonalRemindersActivity instance) {
    // Delegating to the parent injector keeps the inherited field's assignment in one place.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  /**
   * Static so a caller already holding an EventLogger can set the field without building an
   * injector; eventLogger must be visible to this package.
   */
  public static void injectEventLogger(SeasonalRemindersActivity instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
