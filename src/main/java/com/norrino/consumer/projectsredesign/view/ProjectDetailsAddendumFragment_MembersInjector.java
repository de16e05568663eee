/*
 * Sets the single ResourceProvider field of a ProjectDetailsAddendumFragment. injectMembers asks
 * the stored provider for a value and passes it to the static helper, which can also be called on
 * its own.
 */
package com.norrino.consumer.projectsredesign.view;

import com.norrino.consumer.utility.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailsAddendumFragment_MembersInjector implements MembersInjector<ProjectDetailsAddendumFragment> {
  private final Provider<ResourceProvider> resourceProvider;

  public ProjectDetailsAddendumFragment_MembersInjector(
      Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<ProjectDetailsAddendumFragment> create(
      Provider<ResourceProvider> resourceProvider) {
    return new ProjectDetailsAddendumFragment_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(ProjectDetailsAddendumFragment instance) {
    // Asks the provider on every injection, so injecting twice may store a different instance if
    // the provider is unscoped.
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(ProjectDetailsAddendumFragment instance,
      ResourceProvider resourceProvider) {
    // Writes the field directly with no null check, so the field must be accessible from this
    // package.
    instance.resourceProvider = resourceProvider;
  }
}
