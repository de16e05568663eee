/*
 * Builds HandyRescheduleBookingPresenter for Dagger from five providers, with the same dependency
 * list and order as the pause-plan presenter factory. create wraps the providers in a factory.
 * Each get() asks every provider for a value and passes them to newInstance, which calls the
 * presenter's constructor, so every call yields a new presenter.
 */
package com.norrino.consumer.handy.presenter;

import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the providers, which are set once and never called before get().
 */
public final class HandyRescheduleBookingPresenter_Factory implements Factory<HandyRescheduleBookingPresenter> {
  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  public HandyRescheduleBookingPresenter_Factory(Provider<HandyBookingsRepository> handyBookingsRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventLogger> eventLoggerProvider, Provider<CrashlyticsLogger> crashlyticsLoggerProvider, Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
  }

  @Override
  public HandyRescheduleBookingPresenter get() {
    // Order: repository, schedulers, event logger, crash logger, load-time logger. The five types
    // differ, so a swapped argument does not compile.
    return newInstance(handyBookingsRepositoryProvider.get(), schedulerProviderProvider.get(), eventLoggerProvider.get(), crashlyticsLoggerProvider.get(), loadTimeLoggerProvider.get());
  }

  /**
   * Same result as the public constructor; this is the form Dagger calls.
   */
  public static HandyRescheduleBookingPresenter_Factory create(Provider<HandyBookingsRepository> handyBookingsRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventLogger> eventLoggerProvider, Provider<CrashlyticsLogger> crashlyticsLoggerProvider, Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    return new HandyRescheduleBookingPresenter_Factory(handyBookingsRepositoryProvider, schedulerProviderProvider, eventLoggerProvider, crashlyticsLoggerProvider, loadTimeLoggerProvider);
  }

  /**
   * Builds a presenter straight from values, bypassing the providers, and makes a new one on each
   * call.
   */
  public static HandyRescheduleBookingPresenter newInstance(HandyBookingsRepository handyBookingsRepository, SchedulerProvider schedulerProvider, EventLogger eventLogger, CrashlyticsLogger crashlyticsLogger, LoadTimeLogger loadTimeLogger) {
    return new HandyRescheduleBookingPresenter(handyBookingsRepository, schedulerProvider, eventLogger, crashlyticsLogger, loadTimeLogger);
  }
}
