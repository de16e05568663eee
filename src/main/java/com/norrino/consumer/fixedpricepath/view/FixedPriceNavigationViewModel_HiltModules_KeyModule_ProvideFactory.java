/*
 * Supplies the view model key string as a Dagger Factory through one shared instance.
 */
package com.norrino.consumer.fixedpricepath.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FixedPriceNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FixedPriceNavigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null, so a missing key fails where it is provided.
    return Preconditions.checkNotNullFromProvides(FixedPriceNavigationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created on first use of InstanceHolder, under the JVM's class initialisation guarantees.
     */
    private static final FixedPriceNavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FixedPriceNavigationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
