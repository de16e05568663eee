/*
 * Exposes the KeyModule key string as a Factory. One shared instance is created lazily on the
 * first call to create.
 */
package com.norrino.consumer.projectdetails.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonProjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommonProjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(CommonProjectDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommonProjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonProjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
