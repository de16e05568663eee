/*
 * Dagger factory that builds AdBurnProWriteReviewViewModel. It keeps one Provider for each
 * constructor dependency and resolves none of them up front. Each get() asks every provider for a
 * value at that moment and passes the values to newInstance, which calls the constructor. The
 * static create wraps a set of providers in a factory, and newInstance lets callers construct the
 * view model directly.
 */
package com.norrino.consumer.ratingandreview.viewmodel.adburnpro;

import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdBurnProWriteReviewViewModel_Factory implements Factory<AdBurnProWriteReviewViewModel> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AdBurnWriteReviewRepository> adBurnRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public AdBurnProWriteReviewViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<AdBurnWriteReviewRepository> adBurnRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.adBurnRepositoryProvider = adBurnRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public AdBurnProWriteReviewViewModel get() {
    // Provider values must be passed in the constructor's order: scheduler, repository, logger.
    return newInstance(schedulerProvider.get(), adBurnRepositoryProvider.get(), eventLoggerProvider.get());
  }

  public static AdBurnProWriteReviewViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AdBurnWriteReviewRepository> adBurnRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new AdBurnProWriteReviewViewModel_Factory(schedulerProvider, adBurnRepositoryProvider, eventLoggerProvider);
  }

  // Skips the providers entirely, so the caller must supply all three dependencies itself.
  public static AdBurnProWriteReviewViewModel newInstance(SchedulerProvider schedulerProvider,
      AdBurnWriteReviewRepository adBurnRepository, EventLogger eventLogger) {
    return new AdBurnProWriteReviewViewModel(schedulerProvider, adBurnRepository, eventLogger);
  }
}
