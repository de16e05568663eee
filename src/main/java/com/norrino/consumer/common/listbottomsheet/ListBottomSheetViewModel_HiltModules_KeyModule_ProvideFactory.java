/*
 * Serves ListBottomSheetViewModel's KeyModule.provide() as a stateless Factory of its class-name
 * key, shared through one lazily built instance.
 */
package com.norrino.consumer.common.listbottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ListBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null; the module returns a string literal, so the check always
    // passes.
    return Preconditions.checkNotNullFromProvides(ListBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ListBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
