/*
 * Builds RepeatAndRecommendedTracker instances from one EventLogger provider. Each get call reads
 * the provider and constructs a new tracker through newInstance, and no tracker is cached in this
 * class.
 */
package com.norrino.consumer.projectsredesign.repeatbooking.viewmodel;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepeatAndRecommendedTracker_Factory implements Factory<RepeatAndRecommendedTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  public RepeatAndRecommendedTracker_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public RepeatAndRecommendedTracker get() {
    // The logger is read from the provider on every call, so each tracker receives whatever
    // instance the provider returns at that moment.
    return newInstance(eventLoggerProvider.get());
  }

  public static RepeatAndRecommendedTracker_Factory create(
      Provider<EventLogger> eventLoggerProvider) {
    return new RepeatAndRecommendedTracker_Factory(eventLoggerProvider);
  }

  /**
   * Builds a tracker from a logger the caller already holds, skipping the provider.
   */
  public static RepeatAndRecommendedTracker newInstance(EventLogger eventLogger) {
    return new RepeatAndRecommendedTracker(eventLogger);
  }
}
