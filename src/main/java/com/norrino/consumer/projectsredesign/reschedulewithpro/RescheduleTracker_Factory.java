/*
 * Builds RescheduleTracker instances from an EventLogger, a LoadTimeLogger and an
 * AuthenticationRepository provider. get resolves all three on every call and passes them to
 * newInstance, which calls the tracker constructor. Several view model factories in this package
 * ask for a RescheduleTracker through a provider, so this factory feeds them.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RescheduleTracker_Factory implements Factory<RescheduleTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public RescheduleTracker_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public RescheduleTracker get() {
    // A new RescheduleTracker is built on every call. Whether view models share one tracker
    // depends on how the surrounding graph wraps this factory, not on anything here.
    return newInstance(eventLoggerProvider.get(), loadTimeLoggerProvider.get(), authenticationRepositoryProvider.get());
  }

  public static RescheduleTracker_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new RescheduleTracker_Factory(eventLoggerProvider, loadTimeLoggerProvider, authenticationRepositoryProvider);
  }

  public static RescheduleTracker newInstance(EventLogger eventLogger,
      LoadTimeLogger loadTimeLogger, AuthenticationRepository authenticationRepository) {
    return new RescheduleTracker(eventLogger, loadTimeLogger, authenticationRepository);
  }
}
