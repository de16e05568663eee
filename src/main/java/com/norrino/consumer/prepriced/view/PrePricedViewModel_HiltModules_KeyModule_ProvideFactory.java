/*
 * Supplies the PrePricedViewModel key string through one shared factory, delegating to
 * KeyModule.provide and rejecting a null result.
 */
package com.norrino.consumer.prepriced.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrePricedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PrePricedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PrePricedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class creates the single instance lazily, on the first create call, with the
   * thread safety of class initialisation.
   */
  private static final class InstanceHolder {
    private static final PrePricedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrePricedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
