/*
 * Builds HandyBookingCancellationReasonsPresenter for Dagger from seven providers, one per
 * constructor argument. The static create method wraps the providers in a factory. Each get() call
 * pulls one value from every provider and passes them, in a fixed order, to newInstance, which
 * calls the presenter's constructor. So each get() returns a new presenter, and whether its
 * dependencies are shared between presenters is up to the providers.
 */
package com.norrino.consumer.handy.presenter;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsTracker;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The providers are set once and only read afterwards, so one factory can serve any number of
 * get() calls.
 */
public final class HandyBookingCancellationReasonsPresenter_Factory implements Factory<HandyBookingCancellationReasonsPresenter> {
  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  private final Provider<UnassignProManager> unassignProManagerProvider;

  private final Provider<CancellationReasonsTracker> cancellationReasonsTrackerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get() runs.
   */
  public HandyBookingCancellationReasonsPresenter_Factory(Provider<HandyBookingsRepository> handyBookingsRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventLogger> eventLoggerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<LoadTimeLogger> loadTimeLoggerProvider, Provider<UnassignProManager> unassignProManagerProvider, Provider<CancellationReasonsTracker> cancellationReasonsTrackerProvider) {
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
    this.unassignProManagerProvider = unassignProManagerProvider;
    this.cancellationReasonsTrackerProvider = cancellationReasonsTrackerProvider;
  }

  @Override
  public HandyBookingCancellationReasonsPresenter get() {
    // Arguments go in the constructor's order: repository, schedulers, event logger, A/B test
    // manager, load-time logger, unassign manager, cancellation tracker. All seven types differ,
    // so a swapped argument fails to compile rather than passing the wrong object.
    return newInstance(handyBookingsRepositoryProvider.get(), schedulerProviderProvider.get(), eventLoggerProvider.get(), abTestManagerProvider.get(), loadTimeLoggerProvider.get(), unassignProManagerProvider.get(), cancellationReasonsTrackerProvider.get());
  }

  /**
   * Gives the same result as the public constructor, and is the form Dagger calls to get the
   * factory.
   */
  public static HandyBookingCancellationReasonsPresenter_Factory create(Provider<HandyBookingsRepository> handyBookingsRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventLogger> eventLoggerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<LoadTimeLogger> loadTimeLoggerProvider, Provider<UnassignProManager> unassignProManagerProvider, Provider<CancellationReasonsTracker> cancellationReasonsTrackerProvider) {
    return new HandyBookingCancellationReasonsPresenter_Factory(handyBookingsRepositoryProvider, schedulerProviderProvider, eventLoggerProvider, abTestManagerProvider, loadTimeLoggerProvider, unassignProManagerProvider, cancellationReasonsTrackerProvider);
  }

  /**
   * Builds a presenter from ready values without going through the providers, so a caller that
   * already holds the dependencies can skip the factory.
   */
  public static HandyBookingCancellationReasonsPresenter newInstance(HandyBookingsRepository handyBookingsRepository, SchedulerProvider schedulerProvider, EventLogger eventLogger, ABTestManager abTestManager, LoadTimeLogger loadTimeLogger, UnassignProManager unassignProManager, CancellationReasonsTracker cancellationReasonsTracker) {
    return new HandyBookingCancellationReasonsPresenter(handyBookingsRepository, schedulerProvider, eventLogger, abTestManager, loadTimeLogger, unassignProManager, cancellationReasonsTracker);
  }
}
