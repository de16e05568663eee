/*
 * Builds PayAProConfirmationAnalytics objects around an EventLogger. get reads the logger from the
 * stored provider and passes it to newInstance, which calls the constructor. The factory keeps no
 * analytics object, so each get returns a new one.
 */
package com.norrino.consumer.payapro.view;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayAProConfirmationAnalytics_Factory implements Factory<PayAProConfirmationAnalytics> {
  private final Provider<EventLogger> eventLoggerProvider;

  public PayAProConfirmationAnalytics_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public PayAProConfirmationAnalytics get() {
    return newInstance(eventLoggerProvider.get());
  }

  public static PayAProConfirmationAnalytics_Factory create(
      Provider<EventLogger> eventLoggerProvider) {
    return new PayAProConfirmationAnalytics_Factory(eventLoggerProvider);
  }

  public static PayAProConfirmationAnalytics newInstance(EventLogger eventLogger) {
    return new PayAProConfirmationAnalytics(eventLogger);
  }
}
