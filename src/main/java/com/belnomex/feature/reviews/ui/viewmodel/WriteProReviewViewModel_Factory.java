/*
 * Builds WriteProReviewViewModel instances for Dagger from two Providers held since construction.
 * create wraps the given providers, and newInstance lets code that already holds both dependencies
 * build the view model directly.
 */
package com.belnomex.feature.reviews.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.belnomex.feature.reviews.data.ReviewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteProReviewViewModel_Factory implements Factory<WriteProReviewViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  public WriteProReviewViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
  }

  @Override
  public WriteProReviewViewModel get() {
    // Both providers are read here rather than in the constructor, so each call builds a new view
    // model from whatever the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), reviewsRepositoryProvider.get());
  }

  public static WriteProReviewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    return new WriteProReviewViewModel_Factory(savedStateHandleProvider, reviewsRepositoryProvider);
  }

  public static WriteProReviewViewModel newInstance(SavedStateHandle savedStateHandle,
      ReviewsRepository reviewsRepository) {
    return new WriteProReviewViewModel(savedStateHandle, reviewsRepository);
  }
}
