/*
 * Supplies the KeyModule key string through one shared factory instance. create returns
 * InstanceHolder.INSTANCE, which is built the first time the holder class is touched. get and the
 * static provide both return the key after Preconditions.checkNotNullFromProvides has confirmed
 * that it is not null.
 */
package com.norrino.consumer.projectsredesign.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectDetailsStatusTrackerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProjectDetailsStatusTrackerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProjectDetailsStatusTrackerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProjectDetailsStatusTrackerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProjectDetailsStatusTrackerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
