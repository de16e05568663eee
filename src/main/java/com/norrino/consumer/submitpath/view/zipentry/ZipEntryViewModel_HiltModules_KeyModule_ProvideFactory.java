/*
 * Supplies the ZipEntryViewModel key string to Dagger by delegating to KeyModule.provide and
 * rejecting a null result through Preconditions. The factory holds no state, so a single lazily
 * created instance is returned from every create call.
 */
package com.norrino.consumer.submitpath.view.zipentry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZipEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ZipEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ZipEntryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder is first touched, which happens only on the first create
     * call, so the instance is never built if create is never used.
     */
    private static final ZipEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZipEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
