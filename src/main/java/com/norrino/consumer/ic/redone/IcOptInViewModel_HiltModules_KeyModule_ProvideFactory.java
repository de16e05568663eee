/*
 * Supplies the IcOptInViewModel key string from KeyModule to Dagger. create always returns the
 * single instance held in the nested holder class. get and provide pass the string through
 * Preconditions.checkNotNullFromProvides, which rejects null.
 */
package com.norrino.consumer.ic.redone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IcOptInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IcOptInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IcOptInViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IcOptInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IcOptInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
