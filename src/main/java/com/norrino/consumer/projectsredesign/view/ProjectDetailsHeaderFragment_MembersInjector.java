/*
 * Sets two fields of a ProjectDetailsHeaderFragment, a ResourceProvider and a ProjectManager, from
 * providers kept since construction. injectMembers resolves each provider once and passes the
 * value to a matching static helper. Each helper writes one field and can be called on its own.
 */
package com.norrino.consumer.projectsredesign.view;

import com.norrino.consumer.utility.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailsHeaderFragment_MembersInjector implements MembersInjector<ProjectDetailsHeaderFragment> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  public ProjectDetailsHeaderFragment_MembersInjector(
      Provider<ResourceProvider> resourceProvider,
      Provider<ProjectManager> projectManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.projectManagerProvider = projectManagerProvider;
  }

  public static MembersInjector<ProjectDetailsHeaderFragment> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<ProjectManager> projectManagerProvider) {
    return new ProjectDetailsHeaderFragment_MembersInjector(resourceProvider, projectManagerProvider);
  }

  @Override
  public void injectMembers(ProjectDetailsHeaderFragment instance) {
    // The ResourceProvider is resolved and stored before the ProjectManager is requested. If the
    // second provider throws, the fragment is left with only its first field set.
    injectResourceProvider(instance, resourceProvider.get());
    injectProjectManager(instance, projectManagerProvider.get());
  }

  public static void injectResourceProvider(ProjectDetailsHeaderFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Stores the value as given, with no null check. The field must be accessible from this package.
   */
  public static void injectProjectManager(ProjectDetailsHeaderFragment instance,
      ProjectManager projectManager) {
    instance.projectManager = projectManager;
  }
}
