/*
 * Hands the KeyModule string to Dagger through one shared factory. create returns the INSTANCE
 * that InstanceHolder builds on first access, and get forwards to the static provide.
 */
package com.norrino.consumer.fixedpricepath.pricedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PriceDetailsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PriceDetailsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, because a @Provides result may not be null.
    return Preconditions.checkNotNullFromProvides(PriceDetailsBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PriceDetailsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceDetailsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
