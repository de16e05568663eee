/*
 * Exposes the class-name key from UnassignProCancelInterceptViewModel_HiltModules.KeyModule as a
 * stateless Dagger Factory of String, where get and the static provide give the same value.
 */
package com.norrino.consumer.projectsredesign.unassign.pro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnassignProCancelInterceptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnassignProCancelInterceptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the one instance held by InstanceHolder, which is created when that
    // holder class is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UnassignProCancelInterceptViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UnassignProCancelInterceptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnassignProCancelInterceptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
