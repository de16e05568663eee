/*
 * Supplies the view model's key string to Dagger by delegating to KeyModule.provide() and
 * rejecting a null result; the factory has no state, so one shared instance serves every caller.
 */
package com.norrino.consumer.utility.ratingandreviewprompts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatingsAndReviewSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RatingsAndReviewSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RatingsAndReviewSharedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is created the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final RatingsAndReviewSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingsAndReviewSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
