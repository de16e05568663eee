/*
 * Wraps KeyModule's class-name string as a Factory. create always returns one shared instance,
 * which the nested holder class creates lazily on first load. get and the static provide both
 * return KeyModule.provide's result after a non-null check that throws if it were null.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RescheduleConfirmedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RescheduleConfirmedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RescheduleConfirmedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RescheduleConfirmedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RescheduleConfirmedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
