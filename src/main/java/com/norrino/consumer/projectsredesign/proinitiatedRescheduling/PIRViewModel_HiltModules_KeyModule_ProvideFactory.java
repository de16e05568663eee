/*
 * Exposes the key string from KeyModule.provide to Dagger as a stateless Factory<String>. create
 * always returns the one instance kept in InstanceHolder, which is built when that holder class is
 * first used.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PIRViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PIRViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails
    // here.
    return Preconditions.checkNotNullFromProvides(PIRViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PIRViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PIRViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
