/*
 * Backs the RatingAndReviewManager binding. The constructor captures a ManagerFactory Provider,
 * and get resolves it and passes the ManagerFactory to
 * ManagerModule.INSTANCE.provideRatingAndReviewManager.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideRatingAndReviewManagerFactory implements Factory<RatingAndReviewManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideRatingAndReviewManagerFactory(
      Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public RatingAndReviewManager get() {
    // Deferring the Provider lookup to here means constructing the factory requests no
    // ManagerFactory.
    return provideRatingAndReviewManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideRatingAndReviewManagerFactory create(
      Provider<ManagerFactory> managerFactoryProvider) {
    // Allocates a new factory on each call, same as the constructor.
    return new ManagerModule_ProvideRatingAndReviewManagerFactory(managerFactoryProvider);
  }

  public static RatingAndReviewManager provideRatingAndReviewManager(
      ManagerFactory managerFactory) {
    // A null manager from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.provideRatingAndReviewManager(managerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
