/*
 * Sets the eventLogger field of a PrePricedPaymentFragment. On each call, injectMembers fetches
 * one logger from the stored provider and passes it to injectEventLogger, which writes the field.
 */
package com.norrino.consumer.prepriced.view;

import com.norrino.library.logging.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrePricedPaymentFragment_MembersInjector implements MembersInjector<PrePricedPaymentFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  public PrePricedPaymentFragment_MembersInjector(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<PrePricedPaymentFragment> create(
      Provider<EventLogger> eventLoggerProvider) {
    return new PrePricedPaymentFragment_MembersInjector(eventLoggerProvider);
  }

  @Override
  public void injectMembers(PrePricedPaymentFragment instance) {
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  /**
   * Static so a logger can be assigned without a provider; the field it writes must be visible
   * from this package.
   */
  public static void injectEventLogger(PrePricedPaymentFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
