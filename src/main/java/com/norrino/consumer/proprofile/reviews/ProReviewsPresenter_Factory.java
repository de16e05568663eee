/*
 * Supplies ProReviewsPresenter instances for Dagger, wiring in a reviews repository, an event
 * logger, a scheduler provider, an app-property manager and a performance logger. The constructor
 * captures the five providers. Each get() call resolves every provider once and passes the values
 * to newInstance, which calls the presenter constructor with them in the same order. The static
 * create and newInstance let callers build either the factory or a presenter directly.
 */
package com.norrino.consumer.proprofile.reviews;

import com.norrino.consumer.proprofile.ProProfilePerformanceLogger;
import com.norrino.consumer.proprofile.repository.ProReviewsRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProReviewsPresenter_Factory implements Factory<ProReviewsPresenter> {
  private final Provider<ProReviewsRepository> repoProvider;

  private final Provider<EventLogger> loggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ProProfilePerformanceLogger> performanceLoggerProvider;

  public ProReviewsPresenter_Factory(Provider<ProReviewsRepository> repoProvider,
      Provider<EventLogger> loggerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ProProfilePerformanceLogger> performanceLoggerProvider) {
    this.repoProvider = repoProvider;
    this.loggerProvider = loggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.performanceLoggerProvider = performanceLoggerProvider;
  }

  @Override
  public ProReviewsPresenter get() {
    // Every call yields a new presenter. The providers are resolved left to right in argument
    // order, so any side effects of resolving them happen in that order.
    return newInstance(repoProvider.get(), loggerProvider.get(), schedulerProvider.get(), appPropertyManagerProvider.get(), performanceLoggerProvider.get());
  }

  public static ProReviewsPresenter_Factory create(Provider<ProReviewsRepository> repoProvider,
      Provider<EventLogger> loggerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ProProfilePerformanceLogger> performanceLoggerProvider) {
    return new ProReviewsPresenter_Factory(repoProvider, loggerProvider, schedulerProvider, appPropertyManagerProvider, performanceLoggerProvider);
  }

  /**
   * Takes dependencies that are already resolved, for building a presenter without providers.
   */
  public static ProReviewsPresenter newInstance(ProReviewsRepository repo, EventLogger logger,
      SchedulerProvider schedulerProvider, AppPropertyManager appPropertyManager,
      ProProfilePerformanceLogger performanceLogger) {
    return new ProReviewsPresenter(repo, logger, schedulerProvider, appPropertyManager, performanceLogger);
  }
}
