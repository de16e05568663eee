/*
 * Exposes KeyModule's class-name string through the Factory interface. create always returns one
 * shared instance, built when the nested holder class first loads. Both get and the static provide
 * return KeyModule.provide's value after a non-null check, which throws if that value were null.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestATimeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestATimeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequestATimeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RequestATimeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestATimeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
