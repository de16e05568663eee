/*
 * Builds YourReviewViewModel instances for Dagger. get() asks the stored provider for an
 * EventLogger on each call and passes it to newInstance, so every call returns a new view model.
 */
package com.norrino.consumer.ratingandreview.viewmodel.yourreview;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourReviewViewModel_Factory implements Factory<YourReviewViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  public YourReviewViewModel_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public YourReviewViewModel get() {
    // The logger is resolved here, at call time, and not when the factory is built.
    return newInstance(eventLoggerProvider.get());
  }

  public static YourReviewViewModel_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new YourReviewViewModel_Factory(eventLoggerProvider);
  }

  public static YourReviewViewModel newInstance(EventLogger eventLogger) {
    return new YourReviewViewModel(eventLogger);
  }
}
