/*
 * Builds HandyRecurringBookingCancellationReasonsPresenter for Dagger from six providers. It takes
 * the same dependencies, in the same order, as the one-off cancellation reasons factory, except
 * for the cancellation tracker. create wraps the providers in a factory. Each get() draws one
 * value from every provider and passes them to newInstance, which calls the presenter's
 * constructor, so each call returns a new presenter.
 */
package com.norrino.consumer.handy.presenter;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The six providers are set once and only read afterwards, so one factory can serve repeated get()
 * calls.
 */
public final class HandyRecurringBookingCancellationReasonsPresenter_Factory implements Factory<HandyRecurringBookingCancellationReasonsPresenter> {
  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  private final Provider<UnassignProManager> unassignProManagerProvider;

  /**
   * No provider is called here; building the dependencies waits until get() runs.
   */
  public HandyRecurringBookingCancellationReasonsPresenter_Factory(Provider<HandyBookingsRepository> handyBookingsRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventLogger> eventLoggerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<LoadTimeLogger> loadTimeLoggerProvider, Provider<UnassignProManager> unassignProManagerProvider) {
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
    this.unassignProManagerProvider = unassignProManagerProvider;
  }

  @Override
  public HandyRecurringBookingCancellationReasonsPresenter get() {
    // Order: repository, schedulers, event logger, A/B test manager, load-time logger, unassign
    // manager. The six types differ, so a swapped argument fails to compile.
    return newInstance(handyBookingsRepositoryProvider.get(), schedulerProviderProvider.get(), eventLoggerProvider.get(), abTestManagerProvider.get(), loadTimeLoggerProvider.get(), unassignProManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor; this is the form Dagger uses to get the factory.
   */
  public static HandyRecurringBookingCancellationReasonsPresenter_Factory create(Provider<HandyBookingsRepository> handyBookingsRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventLogger> eventLoggerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<LoadTimeLogger> loadTimeLoggerProvider, Provider<UnassignProManager> unassignProManagerProvider) {
    return new HandyRecurringBookingCancellationReasonsPresenter_Factory(handyBookingsRepositoryProvider, schedulerProviderProvider, eventLoggerProvider, abTestManagerProvider, loadTimeLoggerProvider, unassignProManagerProvider);
  }

  /**
   * Builds a presenter from ready values, skipping the providers.
   */
  public static HandyRecurringBookingCancellationReasonsPresenter newInstance(HandyBookingsRepository handyBookingsRepository, SchedulerProvider schedulerProvider, EventLogger eventLogger, ABTestManager abTestManager, LoadTimeLogger loadTimeLogger, UnassignProManager unassignProManager) {
    return new HandyRecurringBookingCancellationReasonsPresenter(handyBookingsRepository, schedulerProvider, eventLogger, abTestManager, loadTimeLogger, unassignProManager);
  }
}
