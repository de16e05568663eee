/*
 * Exposes KeyModule.provide as a Dagger Factory of the view model's key string. get and provide
 * both read the same module method, and create returns one lazily built shared factory.
 */
package com.norrino.consumer.common.promotionalmodal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionalModalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromotionalModalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module ever returns null, because Dagger does not
    // allow null from a @Provides method that is not annotated as nullable.
    return Preconditions.checkNotNullFromProvides(PromotionalModalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PromotionalModalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionalModalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
