/*
 * Builds PaymentReasonPresenter instances from a single EventLogger. get resolves the logger from
 * the stored provider and passes it to newInstance, which calls the constructor. The factory
 * caches nothing, so each get returns a new presenter.
 */
package com.norrino.consumer.payapro.view;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentReasonPresenter_Factory implements Factory<PaymentReasonPresenter> {
  private final Provider<EventLogger> eventLoggerProvider;

  public PaymentReasonPresenter_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public PaymentReasonPresenter get() {
    return newInstance(eventLoggerProvider.get());
  }

  public static PaymentReasonPresenter_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new PaymentReasonPresenter_Factory(eventLoggerProvider);
  }

  public static PaymentReasonPresenter newInstance(EventLogger eventLogger) {
    return new PaymentReasonPresenter(eventLogger);
  }
}
