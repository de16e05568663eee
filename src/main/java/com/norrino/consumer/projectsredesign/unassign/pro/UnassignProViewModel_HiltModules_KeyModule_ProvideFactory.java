/*
 * Supplies the UnassignProViewModel key string from KeyModule as a Dagger Factory of String that
 * keeps no state.
 */
package com.norrino.consumer.projectsredesign.unassign.pro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnassignProViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnassignProViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws rather than return null, so consumers of the key set never
    // see a null entry from here.
    return Preconditions.checkNotNullFromProvides(UnassignProViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UnassignProViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnassignProViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
