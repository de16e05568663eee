/*
 * Wraps the KeyModule string as a Factory of String, and both get and the static provide return
 * that same key.
 */
package com.norrino.consumer.projectdetails.ui.marketplace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketplaceProjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketplaceProjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MarketplaceProjectDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: INSTANCE is built once, when create first touches this class, and JVM
   * class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final MarketplaceProjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketplaceProjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
