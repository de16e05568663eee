/*
 * Dagger factory that builds a ManageServicesFakeDoorTracker around an EventLogger taken from a
 * provider.
 */
package com.norrino.consumer.handy.manageservicesfakedoor;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageServicesFakeDoorTracker_Factory implements Factory<ManageServicesFakeDoorTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  public ManageServicesFakeDoorTracker_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ManageServicesFakeDoorTracker get() {
    // Fetches the logger at call time, so each get creates a new tracker with whatever logger the
    // provider returns then.
    return newInstance(eventLoggerProvider.get());
  }

  public static ManageServicesFakeDoorTracker_Factory create(
      Provider<EventLogger> eventLoggerProvider) {
    return new ManageServicesFakeDoorTracker_Factory(eventLoggerProvider);
  }

  // Builds the tracker straight from an existing logger, without a provider.
  public static ManageServicesFakeDoorTracker newInstance(EventLogger eventLogger) {
    return new ManageServicesFakeDoorTracker(eventLogger);
  }
}
