/*
 * Builds LoadTimeLogger objects for Dagger: create stores a provider of EventLogger, and each get
 * takes one logger from it and passes it to newInstance, which calls the LoadTimeLogger
 * constructor, so every get returns a new LoadTimeLogger.
 */
package com.norrino.consumer.utility;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadTimeLogger_Factory implements Factory<LoadTimeLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  public LoadTimeLogger_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public LoadTimeLogger get() {
    return newInstance(eventLoggerProvider.get());
  }

  public static LoadTimeLogger_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new LoadTimeLogger_Factory(eventLoggerProvider);
  }

  public static LoadTimeLogger newInstance(EventLogger eventLogger) {
    return new LoadTimeLogger(eventLogger);
  }
}
