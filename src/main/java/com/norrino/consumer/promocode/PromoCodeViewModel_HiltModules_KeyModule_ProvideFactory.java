/*
 * Supplies the view-model key string from PromoCodeViewModel_HiltModules.KeyModule to Dagger as a
 * Factory<String>. Both get and provide reject a null result.
 */
package com.norrino.consumer.promocode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromoCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PromoCodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the single shared instance until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PromoCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromoCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
