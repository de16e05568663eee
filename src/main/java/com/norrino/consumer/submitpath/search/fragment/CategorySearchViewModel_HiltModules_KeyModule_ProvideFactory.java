/*
 * Exposes CategorySearchViewModel's key string from KeyModule as a Dagger Factory of String and
 * null-checks it with checkNotNullFromProvides. The factory has no fields, so create always
 * returns the single instance held by the nested holder class.
 */
package com.norrino.consumer.submitpath.search.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategorySearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CategorySearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategorySearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CategorySearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategorySearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
