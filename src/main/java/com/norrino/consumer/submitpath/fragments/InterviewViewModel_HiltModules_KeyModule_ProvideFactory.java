/*
 * Exposes KeyModule's view model name as a Dagger factory, through one shared instance held in a
 * lazily loaded holder class.
 */
package com.norrino.consumer.submitpath.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InterviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so consumers never receive a null key.
    return Preconditions.checkNotNullFromProvides(InterviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this nested class on first access, so INSTANCE is created once, on the
   * first create() call, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final InterviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
