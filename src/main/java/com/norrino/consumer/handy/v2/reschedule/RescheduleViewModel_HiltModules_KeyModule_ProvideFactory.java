/*
 * Exposes the RescheduleViewModel key string from KeyModule as a Factory, using one shared
 * stateless instance.
 */
package com.norrino.consumer.handy.v2.reschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RescheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RescheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call. The holder class delays creating it until create is
    // first used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a null key can never
    // be contributed.
    return Preconditions.checkNotNullFromProvides(RescheduleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RescheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RescheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
