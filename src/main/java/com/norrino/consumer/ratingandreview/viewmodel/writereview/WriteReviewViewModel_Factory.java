/*
 * Dagger factory that builds WriteReviewViewModel from five dependencies. It keeps one Provider
 * for each of the scheduler, event logger, rating-and-review manager, Application and feature
 * manager, and calls none of them at construction. Every get() resolves each provider and hands
 * the values to newInstance, which calls the constructor. The static create wraps a set of
 * providers in a factory, and newInstance constructs the view model directly from ready values.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview;

import android.app.Application;

import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager;
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WriteReviewViewModel_Factory implements Factory<WriteReviewViewModel> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RatingAndReviewManager> rrManagerProvider;

  private final Provider<Application> appProvider;

  private final Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider;

  public WriteReviewViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RatingAndReviewManager> rrManagerProvider, Provider<Application> appProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider) {
    // Only the providers are stored here; resolving is left to each get() call.
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.rrManagerProvider = rrManagerProvider;
    this.appProvider = appProvider;
    this.adburnV2FeatureManagerProvider = adburnV2FeatureManagerProvider;
  }

  @Override
  public WriteReviewViewModel get() {
    // Five provider lookups on each call, then a fresh view model, with arguments in the
    // constructor's order.
    return newInstance(schedulerProvider.get(), eventLoggerProvider.get(), rrManagerProvider.get(), appProvider.get(), adburnV2FeatureManagerProvider.get());
  }

  public static WriteReviewViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<RatingAndReviewManager> rrManagerProvider,
      Provider<Application> appProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider) {
    return new WriteReviewViewModel_Factory(schedulerProvider, eventLoggerProvider, rrManagerProvider, appProvider, adburnV2FeatureManagerProvider);
  }

  // The parameter order must match WriteReviewViewModel's constructor: scheduler, logger, manager,
  // application, feature manager.
  public static WriteReviewViewModel newInstance(SchedulerProvider schedulerProvider,
      EventLogger eventLogger, RatingAndReviewManager rrManager, Application app,
      AdburnV2FeatureManager adburnV2FeatureManager) {
    return new WriteReviewViewModel(schedulerProvider, eventLogger, rrManager, app, adburnV2FeatureManager);
  }
}
