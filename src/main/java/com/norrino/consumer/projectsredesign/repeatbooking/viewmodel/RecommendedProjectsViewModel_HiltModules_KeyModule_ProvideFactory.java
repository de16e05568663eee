/*
 * Supplies the RecommendedProjectsViewModel key string to Dagger by delegating to
 * KeyModule.provide, and shares one factory instance among all callers.
 */
package com.norrino.consumer.projectsredesign.repeatbooking.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendedProjectsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecommendedProjectsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance held by InstanceHolder. The JVM initialises that holder class on
    // first access, so creation is lazy and happens only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null; here it returns a constant, so the value is always
    // that string.
    return Preconditions.checkNotNullFromProvides(RecommendedProjectsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RecommendedProjectsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendedProjectsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
