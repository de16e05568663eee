/*
 * Fills the eventLogger field of a PrePricedConfirmationFragment. On each call, injectMembers asks
 * the stored provider for a logger and hands it to injectEventLogger, which assigns the field.
 */
package com.norrino.consumer.prepriced.view;

import com.norrino.library.logging.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrePricedConfirmationFragment_MembersInjector implements MembersInjector<PrePricedConfirmationFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  public PrePricedConfirmationFragment_MembersInjector(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<PrePricedConfirmationFragment> create(
      Provider<EventLogger> eventLoggerProvider) {
    return new PrePricedConfirmationFragment_MembersInjector(eventLoggerProvider);
  }

  @Override
  public void injectMembers(PrePricedConfirmationFragment instance) {
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  public static void injectEventLogger(PrePricedConfirmationFragment instance,
      EventLogger eventLogger) {
    // A plain field write, so eventLogger must be reachable from this package, and repeating the
    // call overwrites the earlier logger.
    instance.eventLogger = eventLogger;
  }
}
