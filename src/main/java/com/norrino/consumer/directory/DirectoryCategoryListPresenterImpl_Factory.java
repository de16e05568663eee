/*
 * Builds the category list presenter from a location utility and an event logger. get resolves
 * both providers on each call and passes the results to newInstance. newInstance can also be
 * called directly when the two dependencies are already at hand.
 */
package com.norrino.consumer.directory;

import com.norrino.consumer.utility.location.LocationUtility;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DirectoryCategoryListPresenterImpl_Factory implements Factory<DirectoryCategoryListPresenterImpl> {
  private final Provider<LocationUtility> locationUtilityProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public DirectoryCategoryListPresenterImpl_Factory(Provider<LocationUtility> locationUtilityProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.locationUtilityProvider = locationUtilityProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public DirectoryCategoryListPresenterImpl get() {
    // Each call builds a new presenter from whatever the two providers return at that moment.
    return newInstance(locationUtilityProvider.get(), eventLoggerProvider.get());
  }

  public static DirectoryCategoryListPresenterImpl_Factory create(
      Provider<LocationUtility> locationUtilityProvider, Provider<EventLogger> eventLoggerProvider) {
    return new DirectoryCategoryListPresenterImpl_Factory(locationUtilityProvider, eventLoggerProvider);
  }

  public static DirectoryCategoryListPresenterImpl newInstance(LocationUtility locationUtility,
      EventLogger eventLogger) {
    // Arguments are passed in constructor order: location utility first, then event logger.
    return new DirectoryCategoryListPresenterImpl(locationUtility, eventLogger);
  }
}
