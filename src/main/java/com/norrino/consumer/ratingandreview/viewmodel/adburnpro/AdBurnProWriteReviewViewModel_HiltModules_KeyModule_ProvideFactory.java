/*
 * Factory that supplies the key string from KeyModule. Its single instance is held in a lazily
 * loaded holder class, and both get and the static provide return the same checked string.
 */
package com.norrino.consumer.ratingandreview.viewmodel.adburnpro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdBurnProWriteReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdBurnProWriteReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's check throws if the module returns null, so a null key cannot enter the set.
    return Preconditions.checkNotNullFromProvides(AdBurnProWriteReviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder on the first create() call, so the instance is built once
     * and only when needed.
     */
    private static final AdBurnProWriteReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdBurnProWriteReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
