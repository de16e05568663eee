/*
 * Wraps KeyModule.provide() as a Factory<String>. It holds no state, so every create() call
 * returns one shared instance.
 */
package com.norrino.consumer.projectsredesign.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectDetailsProDisplayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProjectDetailsProDisplayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, because a provides method must not yield null
    // here.
    return Preconditions.checkNotNullFromProvides(ProjectDetailsProDisplayViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when create() first touches the holder. Class initialization makes that
   * one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ProjectDetailsProDisplayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProjectDetailsProDisplayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
