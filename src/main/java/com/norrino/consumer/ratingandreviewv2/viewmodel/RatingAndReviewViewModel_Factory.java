/*
 * Creates RatingAndReviewViewModel for Dagger from four dependencies: the AdBurn write-review
 * repository, a SavedStateHandle, the v2 rating-and-review repository and an EventLogger. The
 * providers are kept in final fields. get() resolves each one per call and passes them to
 * newInstance in constructor order, so every get() yields a new view model. The SavedStateHandle
 * comes through a provider like the others, so each view model receives whatever handle that
 * provider supplies at that moment.
 */
package com.norrino.consumer.ratingandreviewv2.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository;
import com.norrino.consumer.ratingandreviewv2.repository.RatingAndReviewV2Repository;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingAndReviewViewModel_Factory implements Factory<RatingAndReviewViewModel> {
  private final Provider<AdBurnWriteReviewRepository> adburnRepositoryProvider;

  /**
   * This provider is read inside get(), so a handle is fetched for each view model rather than
   * once for the whole factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RatingAndReviewV2Repository> ratingAndReviewV2RepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public RatingAndReviewViewModel_Factory(Provider<AdBurnWriteReviewRepository> adburnRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RatingAndReviewV2Repository> ratingAndReviewV2RepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.adburnRepositoryProvider = adburnRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ratingAndReviewV2RepositoryProvider = ratingAndReviewV2RepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public RatingAndReviewViewModel get() {
    // The argument order here mirrors newInstance: adburn repository, saved state, v2 repository,
    // then logger.
    return newInstance(adburnRepositoryProvider.get(), savedStateHandleProvider.get(), ratingAndReviewV2RepositoryProvider.get(), eventLoggerProvider.get());
  }

  public static RatingAndReviewViewModel_Factory create(
      Provider<AdBurnWriteReviewRepository> adburnRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RatingAndReviewV2Repository> ratingAndReviewV2RepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new RatingAndReviewViewModel_Factory(adburnRepositoryProvider, savedStateHandleProvider, ratingAndReviewV2RepositoryProvider, eventLoggerProvider);
  }

  public static RatingAndReviewViewModel newInstance(
      AdBurnWriteReviewRepository adburnRepository, SavedStateHandle savedStateHandle,
      RatingAndReviewV2Repository ratingAndReviewV2Repository, EventLogger eventLogger) {
    return new RatingAndReviewViewModel(adburnRepository, savedStateHandle, ratingAndReviewV2Repository, eventLogger);
  }
}
