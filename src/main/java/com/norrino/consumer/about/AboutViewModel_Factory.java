/*
 * Builds AboutViewModel instances for Dagger. On each call, get pulls an EventLogger from its
 * provider and passes it to the constructor through newInstance. The static create and newInstance
 * methods let callers build the factory, or the view model, without a Factory object.
 */
package com.norrino.consumer.about;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  public AboutViewModel_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public AboutViewModel get() {
    // The provider is asked on every get rather than the logger being cached here, so whether
    // calls share one logger depends on the provider's scope.
    return newInstance(eventLoggerProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new AboutViewModel_Factory(eventLoggerProvider);
  }

  public static AboutViewModel newInstance(EventLogger eventLogger) {
    return new AboutViewModel(eventLogger);
  }
}
