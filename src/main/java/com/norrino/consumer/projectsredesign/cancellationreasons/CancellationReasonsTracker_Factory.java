/*
 * Builds CancellationReasonsTracker instances for Dagger from an EventLogger provider and a
 * CancellationReasonsManager provider. get resolves both, logger first, and passes them to
 * newInstance; create stores the providers without resolving them.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancellationReasonsTracker_Factory implements Factory<CancellationReasonsTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CancellationReasonsManager> cancellationReasonsManagerProvider;

  public CancellationReasonsTracker_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.cancellationReasonsManagerProvider = cancellationReasonsManagerProvider;
  }

  /**
   * A new tracker is built on every call and the manager provider is asked again, so whether
   * trackers share a manager depends on that provider's scope.
   */
  @Override
  public CancellationReasonsTracker get() {
    return newInstance(eventLoggerProvider.get(), cancellationReasonsManagerProvider.get());
  }

  public static CancellationReasonsTracker_Factory create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider) {
    return new CancellationReasonsTracker_Factory(eventLoggerProvider, cancellationReasonsManagerProvider);
  }

  /**
   * Calls the constructor directly, so it can be used without providers.
   */
  public static CancellationReasonsTracker newInstance(EventLogger eventLogger,
      CancellationReasonsManager cancellationReasonsManager) {
    return new CancellationReasonsTracker(eventLogger, cancellationReasonsManager);
  }
}
