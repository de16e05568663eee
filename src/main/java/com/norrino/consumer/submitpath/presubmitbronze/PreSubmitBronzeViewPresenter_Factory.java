/*
 * Builds PreSubmitBronzeViewPresenter objects for Dagger. get() takes an EventLogger from the
 * stored provider and passes it through newInstance, so every get() makes a new presenter.
 * newInstance also lets a caller supply the logger directly, with no provider.
 */
package com.norrino.consumer.submitpath.presubmitbronze;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreSubmitBronzeViewPresenter_Factory implements Factory<PreSubmitBronzeViewPresenter> {
  private final Provider<EventLogger> eventLoggerProvider;

  public PreSubmitBronzeViewPresenter_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public PreSubmitBronzeViewPresenter get() {
    return newInstance(eventLoggerProvider.get());
  }

  public static PreSubmitBronzeViewPresenter_Factory create(
      Provider<EventLogger> eventLoggerProvider) {
    return new PreSubmitBronzeViewPresenter_Factory(eventLoggerProvider);
  }

  public static PreSubmitBronzeViewPresenter newInstance(EventLogger eventLogger) {
    return new PreSubmitBronzeViewPresenter(eventLogger);
  }
}
