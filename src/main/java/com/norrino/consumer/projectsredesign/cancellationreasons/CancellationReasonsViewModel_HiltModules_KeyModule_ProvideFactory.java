/*
 * Supplies the class-name string from KeyModule to Dagger through one shared factory. get and
 * provide both defer to KeyModule.provide, and Dagger's precondition check throws if that returns
 * null.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancellationReasonsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CancellationReasonsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CancellationReasonsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the instance on the first create call, relying on class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final CancellationReasonsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancellationReasonsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
