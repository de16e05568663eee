/*
 * Builds AppLoadTimeLogger instances for Dagger. Each get call pulls an EventLogger from the held
 * provider and passes it to newInstance, so every call through this factory constructs a new
 * logger.
 */
package com.norrino.consumer;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLoadTimeLogger_Factory implements Factory<AppLoadTimeLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  public AppLoadTimeLogger_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public AppLoadTimeLogger get() {
    return newInstance(eventLoggerProvider.get());
  }

  public static AppLoadTimeLogger_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new AppLoadTimeLogger_Factory(eventLoggerProvider);
  }

  public static AppLoadTimeLogger newInstance(EventLogger eventLogger) {
    return new AppLoadTimeLogger(eventLogger);
  }
}
