/*
 * Presents KeyModule's class-name string as a Factory. create always returns one shared instance,
 * built lazily when the nested holder class loads. get and the static provide both return
 * KeyModule.provide's value after a non-null check that throws on null.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RescheduleDeclinedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RescheduleDeclinedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RescheduleDeclinedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RescheduleDeclinedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RescheduleDeclinedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
