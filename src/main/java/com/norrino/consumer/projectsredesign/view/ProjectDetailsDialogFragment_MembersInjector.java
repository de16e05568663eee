/*
 * Sets the ResourceProvider field of a ProjectDetailsDialogFragment. injectMembers resolves the
 * stored provider once per call and hands the value to the public static helper, which a caller
 * may also use directly.
 */
package com.norrino.consumer.projectsredesign.view;

import com.norrino.consumer.utility.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailsDialogFragment_MembersInjector implements MembersInjector<ProjectDetailsDialogFragment> {
  private final Provider<ResourceProvider> resourceProvider;

  public ProjectDetailsDialogFragment_MembersInjector(
      Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<ProjectDetailsDialogFragment> create(
      Provider<ResourceProvider> resourceProvider) {
    return new ProjectDetailsDialogFragment_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(ProjectDetailsDialogFragment instance) {
    // One provider lookup per call. Repeated injection overwrites the field with whatever the
    // provider returns at that time.
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(ProjectDetailsDialogFragment instance,
      ResourceProvider resourceProvider) {
    // Plain field write with no null check. The field must be visible within this package.
    instance.resourceProvider = resourceProvider;
  }
}
