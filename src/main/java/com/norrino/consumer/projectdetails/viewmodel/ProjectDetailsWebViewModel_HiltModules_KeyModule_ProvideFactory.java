/*
 * Supplies the boolean map entry for ProjectDetailsWebViewModel by delegating to
 * KeyModule.provide, which always returns true. create hands out one shared factory that lives in
 * a nested holder class, and the JVM initialises that class only when INSTANCE is first read.
 */
package com.norrino.consumer.projectdetails.viewmodel;

import dagger.internal.Factory;

public final class ProjectDetailsWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProjectDetailsWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return com.norrino.consumer.projectdetails.viewmodel.ProjectDetailsWebViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProjectDetailsWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProjectDetailsWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
