/*
 * Builds UnassignProTracker objects for Dagger, each wrapping the EventLogger taken from the
 * stored provider at the moment get is called.
 */
package com.norrino.consumer.projectsredesign.unassign.pro;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnassignProTracker_Factory implements Factory<UnassignProTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  public UnassignProTracker_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public UnassignProTracker get() {
    // The logger is fetched on every call, so a tracker built later gets whatever the provider
    // returns at that time.
    return newInstance(eventLoggerProvider.get());
  }

  public static UnassignProTracker_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new UnassignProTracker_Factory(eventLoggerProvider);
  }

  public static UnassignProTracker newInstance(EventLogger eventLogger) {
    return new UnassignProTracker(eventLogger);
  }
}
