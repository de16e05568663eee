/*
 * Injects a ResourceProvider into the resourceProvider field of HomeMaintenancePlannerListFragment
 * for Dagger. injectMembers asks the Provider for a value on each call and passes it to the static
 * helper, which assigns it straight to the field. The field must therefore be visible from this
 * package.
 */
package com.norrino.consumer.homemaintenanceplanner.view;

import com.norrino.consumer.utility.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMaintenancePlannerListFragment_MembersInjector implements MembersInjector<HomeMaintenancePlannerListFragment> {
  /**
   * Not cached here; it is queried again on every injectMembers call.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public HomeMaintenancePlannerListFragment_MembersInjector(
      Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<HomeMaintenancePlannerListFragment> create(
      Provider<ResourceProvider> resourceProvider) {
    return new HomeMaintenancePlannerListFragment_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(HomeMaintenancePlannerListFragment instance) {
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Can also be called directly with a value that is already resolved. It does no null check, so a
   * null argument is stored as is.
   */
  public static void injectResourceProvider(HomeMaintenancePlannerListFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
