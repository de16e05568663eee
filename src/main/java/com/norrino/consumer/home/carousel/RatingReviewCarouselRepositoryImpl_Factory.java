/*
 * Single-dependency Dagger factory. The get method resolves the ResourceProvider provider and
 * passes the result to newInstance, which builds a new RatingReviewCarouselRepositoryImpl on every
 * call. The create method wraps a provider into the factory.
 */
package com.norrino.consumer.home.carousel;

import com.norrino.consumer.utility.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingReviewCarouselRepositoryImpl_Factory implements Factory<RatingReviewCarouselRepositoryImpl> {
  private final Provider<ResourceProvider> resourceProvider;

  public RatingReviewCarouselRepositoryImpl_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  /**
   * The provider is resolved on each call rather than cached in the factory, so the resource
   * dependency is fetched only when a repository is actually requested.
   */
  @Override
  public RatingReviewCarouselRepositoryImpl get() {
    return newInstance(resourceProvider.get());
  }

  public static RatingReviewCarouselRepositoryImpl_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new RatingReviewCarouselRepositoryImpl_Factory(resourceProvider);
  }

  public static RatingReviewCarouselRepositoryImpl newInstance(ResourceProvider resourceProvider) {
    return new RatingReviewCarouselRepositoryImpl(resourceProvider);
  }
}
