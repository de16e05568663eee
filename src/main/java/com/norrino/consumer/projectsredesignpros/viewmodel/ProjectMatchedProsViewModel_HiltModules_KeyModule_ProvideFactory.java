/*
 * Supplies the view-model key string from ProjectMatchedProsViewModel_HiltModules.KeyModule to
 * Dagger as a Factory<String>. Both get and the static provide call KeyModule.provide and reject a
 * null result.
 */
package com.norrino.consumer.projectsredesignpros.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectMatchedProsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProjectMatchedProsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProjectMatchedProsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the single shared instance until create first reads INSTANCE,
   * relying on the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final ProjectMatchedProsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProjectMatchedProsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
