/*
 * Hands the view-model key string from KeyModule.provide to Dagger, using one shared factory
 * instance.
 */
package com.norrino.consumer.morepros;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreProsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoreProsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null result from the module method, which here returns a constant literal.
    return Preconditions.checkNotNullFromProvides(MoreProsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM creates this instance when create() first touches the holder class.
     */
    private static final MoreProsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreProsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
