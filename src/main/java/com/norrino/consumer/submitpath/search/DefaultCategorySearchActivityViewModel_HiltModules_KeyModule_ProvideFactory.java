/*
 * Supplies the view model's key string from KeyModule through Dagger's Factory interface and
 * checks it with checkNotNullFromProvides. The factory holds no state, so create returns one
 * shared instance. That instance is created in a nested holder class, which Java initializes on
 * its first use.
 */
package com.norrino.consumer.submitpath.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultCategorySearchActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DefaultCategorySearchActivityViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DefaultCategorySearchActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DefaultCategorySearchActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DefaultCategorySearchActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
