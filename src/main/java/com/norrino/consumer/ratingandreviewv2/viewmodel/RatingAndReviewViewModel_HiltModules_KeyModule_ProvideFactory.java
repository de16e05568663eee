/*
 * Exposes RatingAndReviewViewModel's key string as a Factory<String>. create always returns the
 * one holder-held instance, and get delegates to provide, which calls KeyModule.provide.
 */
package com.norrino.consumer.ratingandreviewv2.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatingAndReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RatingAndReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the provided value is null, which stops a null key from
    // reaching the set.
    return Preconditions.checkNotNullFromProvides(RatingAndReviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized by the JVM on the first read of INSTANCE, so exactly one
   * factory is created.
   */
  private static final class InstanceHolder {
    private static final RatingAndReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingAndReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
