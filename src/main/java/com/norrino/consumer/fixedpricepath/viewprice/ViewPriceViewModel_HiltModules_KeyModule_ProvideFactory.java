/*
 * Supplies the view model's key string to Dagger from a stateless singleton factory. Both get and
 * provide return the KeyModule name after a non-null check.
 */
package com.norrino.consumer.fixedpricepath.viewprice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPriceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewPriceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the module method ever returns null, because a @Provides binding that is not
    // marked nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(ViewPriceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the shared instance on the first call to create, relying on class initialization for
   * one-time construction.
   */
  private static final class InstanceHolder {
    private static final ViewPriceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewPriceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
