/*
 * Dagger factory that builds a ReviewsRepository from an application Context and a
 * DispatcherProvider, each taken from its own Provider.
 */
package com.belnomex.feature.reviews.data;

import android.content.Context;

import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsRepository_Factory implements Factory<ReviewsRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ReviewsRepository_Factory(Provider<Context> appContextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ReviewsRepository get() {
    // Both providers are asked on every call, and each call constructs a new repository, so any
    // sharing has to come from how the providers are scoped.
    return newInstance(appContextProvider.get(), dispatcherProvider.get());
  }

  public static ReviewsRepository_Factory create(Provider<Context> appContextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ReviewsRepository_Factory(appContextProvider, dispatcherProvider);
  }

  /**
   * Builds directly from values already in hand, with no providers involved.
   */
  public static ReviewsRepository newInstance(Context appContext,
      DispatcherProvider dispatcherProvider) {
    return new ReviewsRepository(appContext, dispatcherProvider);
  }
}
