/*
 * Fills the eventLogger field of an existing AppRatingDialog. injectMembers resolves the
 * EventLogger provider each time it runs and assigns the value through the static
 * injectEventLogger, which writes the field directly, so that field cannot be private.
 */
package com.norrino.consumer.apprating;

import com.norrino.library.logging.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppRatingDialog_MembersInjector implements MembersInjector<AppRatingDialog> {
  private final Provider<EventLogger> eventLoggerProvider;

  public AppRatingDialog_MembersInjector(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<AppRatingDialog> create(
      Provider<EventLogger> eventLoggerProvider) {
    return new AppRatingDialog_MembersInjector(eventLoggerProvider);
  }

  @Override
  public void injectMembers(AppRatingDialog instance) {
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  public static void injectEventLogger(AppRatingDialog instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
