/*
 * Exposes KeyModule's true value as a Dagger Factory of Boolean through one shared instance. Both
 * get() and the static provide() delegate to KeyModule.provide().
 */
package com.norrino.consumer.myprojects.view.v3;

import dagger.internal.Factory;

public final class MyProjectsWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyProjectsWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyProjectsWebViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class postpones creating the single instance until create() first reads INSTANCE,
   * relying on JVM class initialization to run once.
   */
  private static final class InstanceHolder {
    static final MyProjectsWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyProjectsWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
