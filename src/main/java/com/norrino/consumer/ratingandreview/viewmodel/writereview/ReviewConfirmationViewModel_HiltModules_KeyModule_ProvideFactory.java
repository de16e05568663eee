/*
 * Factory that supplies ReviewConfirmationViewModel's key string. It keeps one shared instance in
 * a lazily loaded holder class, and get delegates to the static provide, which null-checks the
 * module's result.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReviewConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, so a null key never reaches the set.
    return Preconditions.checkNotNullFromProvides(ReviewConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created on the first create() call by class initialization, once per class loader.
     */
    private static final ReviewConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
