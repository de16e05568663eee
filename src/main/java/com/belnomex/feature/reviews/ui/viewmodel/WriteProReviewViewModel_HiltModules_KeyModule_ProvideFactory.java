/*
 * Supplies the KeyModule class-name string as a Dagger Factory. One shared instance is created
 * lazily on the first call to create, and get and provide both return the module's string.
 */
package com.belnomex.feature.reviews.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WriteProReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WriteProReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(WriteProReviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WriteProReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WriteProReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
