/*
 * Builds DayOfCheckInViewModel objects for Dagger from a single EventLogger provider: create wraps
 * the provider in a factory, get resolves it and hands the logger to newInstance, and newInstance
 * calls the constructor directly, so each get call returns a new view model.
 */
package com.norrino.consumer.projectsredesign.dayofcheckin;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayOfCheckInViewModel_Factory implements Factory<DayOfCheckInViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  public DayOfCheckInViewModel_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public DayOfCheckInViewModel get() {
    // The provider is resolved again on every call, so whether successive view models share one
    // logger depends on how EventLogger is scoped, not on this factory.
    return newInstance(eventLoggerProvider.get());
  }

  public static DayOfCheckInViewModel_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new DayOfCheckInViewModel_Factory(eventLoggerProvider);
  }

  public static DayOfCheckInViewModel newInstance(EventLogger eventLogger) {
    return new DayOfCheckInViewModel(eventLogger);
  }
}
