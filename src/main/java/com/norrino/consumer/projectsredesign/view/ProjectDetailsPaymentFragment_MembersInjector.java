/*
 * Sets the AppPropertyManager field of a ProjectDetailsPaymentFragment. The provider is resolved
 * once in each injectMembers call, and the value goes through the public static helper, which can
 * also set the field alone.
 */
package com.norrino.consumer.projectsredesign.view;

import com.norrino.library.appproperty.AppPropertyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailsPaymentFragment_MembersInjector implements MembersInjector<ProjectDetailsPaymentFragment> {
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  public ProjectDetailsPaymentFragment_MembersInjector(
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  public static MembersInjector<ProjectDetailsPaymentFragment> create(
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    return new ProjectDetailsPaymentFragment_MembersInjector(appPropertyManagerProvider);
  }

  @Override
  public void injectMembers(ProjectDetailsPaymentFragment instance) {
    // Resolves the provider on every call, so repeated injection replaces the field with the
    // provider's current result.
    injectAppPropertyManager(instance, appPropertyManagerProvider.get());
  }

  public static void injectAppPropertyManager(ProjectDetailsPaymentFragment instance,
      AppPropertyManager appPropertyManager) {
    // Direct field write with no null check. The field must not be private.
    instance.appPropertyManager = appPropertyManager;
  }
}
