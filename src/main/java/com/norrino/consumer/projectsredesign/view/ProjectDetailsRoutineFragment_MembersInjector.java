/*
 * Sets the ResourceProvider field of a ProjectDetailsRoutineFragment. injectMembers resolves the
 * stored provider once per call and delegates to the public static helper, which can also set the
 * field by itself.
 */
package com.norrino.consumer.projectsredesign.view;

import com.norrino.consumer.utility.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailsRoutineFragment_MembersInjector implements MembersInjector<ProjectDetailsRoutineFragment> {
  private final Provider<ResourceProvider> resourceProvider;

  public ProjectDetailsRoutineFragment_MembersInjector(
      Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<ProjectDetailsRoutineFragment> create(
      Provider<ResourceProvider> resourceProvider) {
    return new ProjectDetailsRoutineFragment_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(ProjectDetailsRoutineFragment instance) {
    // The provider is asked on each injection, so injecting again may store a different instance
    // if the provider is unscoped.
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(ProjectDetailsRoutineFragment instance,
      ResourceProvider resourceProvider) {
    // Assigns the value without a null check. The field must be visible from this package.
    instance.resourceProvider = resourceProvider;
  }
}
