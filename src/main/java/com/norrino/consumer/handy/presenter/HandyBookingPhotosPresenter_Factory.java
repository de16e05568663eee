/*
 * Builds HandyBookingPhotosPresenter for Dagger from four providers. create wraps the providers in
 * a factory. Each get() reads one value from every provider and passes them to newInstance, which
 * calls the presenter's constructor, so each call yields a new presenter.
 */
package com.norrino.consumer.handy.presenter;

import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The fields follow the presenter's constructor order, which puts the event logger first, unlike
 * the cancellation and pause-plan factories.
 */
public final class HandyBookingPhotosPresenter_Factory implements Factory<HandyBookingPhotosPresenter> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  public HandyBookingPhotosPresenter_Factory(Provider<EventLogger> eventLoggerProvider, Provider<HandyBookingsRepository> handyBookingsRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
  }

  @Override
  public HandyBookingPhotosPresenter get() {
    // Each provider is asked anew on every call, so a presenter gets whatever instance its
    // provider hands out at that moment.
    return newInstance(eventLoggerProvider.get(), handyBookingsRepositoryProvider.get(), schedulerProviderProvider.get(), loadTimeLoggerProvider.get());
  }

  public static HandyBookingPhotosPresenter_Factory create(Provider<EventLogger> eventLoggerProvider, Provider<HandyBookingsRepository> handyBookingsRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    return new HandyBookingPhotosPresenter_Factory(eventLoggerProvider, handyBookingsRepositoryProvider, schedulerProviderProvider, loadTimeLoggerProvider);
  }

  /**
   * Takes ready values and skips the providers. The four argument types all differ, so a swapped
   * argument does not compile.
   */
  public static HandyBookingPhotosPresenter newInstance(EventLogger eventLogger, HandyBookingsRepository handyBookingsRepository, SchedulerProvider schedulerProvider, LoadTimeLogger loadTimeLogger) {
    return new HandyBookingPhotosPresenter(eventLogger, handyBookingsRepository, schedulerProvider, loadTimeLogger);
  }
}
