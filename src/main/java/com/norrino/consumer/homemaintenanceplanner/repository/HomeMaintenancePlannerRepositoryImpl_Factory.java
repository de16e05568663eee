/*
 * Builds the planner repository implementation from one webservice dependency, held as a Provider
 * and resolved only when get() is called. create() wraps the provider in a new factory.
 * newInstance() is the one place the repository constructor runs, so each get() call returns a new
 * repository object.
 */
package com.norrino.consumer.homemaintenanceplanner.repository;

import com.norrino.consumer.webservice.homemaintenanceplanner.HomeMaintenancePlannerWebservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMaintenancePlannerRepositoryImpl_Factory implements Factory<HomeMaintenancePlannerRepositoryImpl> {
  /**
   * Held as a Provider, so the webservice is looked up on each get() call instead of when the
   * factory is built.
   */
  private final Provider<HomeMaintenancePlannerWebservice> homeMaintenancePlannerWebserviceProvider;

  public HomeMaintenancePlannerRepositoryImpl_Factory(
      Provider<HomeMaintenancePlannerWebservice> homeMaintenancePlannerWebserviceProvider) {
    this.homeMaintenancePlannerWebserviceProvider = homeMaintenancePlannerWebserviceProvider;
  }

  @Override
  public HomeMaintenancePlannerRepositoryImpl get() {
    // If the provider throws, no repository is built and the exception reaches the caller.
    return newInstance(homeMaintenancePlannerWebserviceProvider.get());
  }

  public static HomeMaintenancePlannerRepositoryImpl_Factory create(
      Provider<HomeMaintenancePlannerWebservice> homeMaintenancePlannerWebserviceProvider) {
    return new HomeMaintenancePlannerRepositoryImpl_Factory(homeMaintenancePlannerWebserviceProvider);
  }

  public static HomeMaintenancePlannerRepositoryImpl newInstance(
      HomeMaintenancePlannerWebservice homeMaintenancePlannerWebservice) {
    // Both get() and outside callers build the repository here, so a constructor change needs only
    // this line updated.
    return new HomeMaintenancePlannerRepositoryImpl(homeMaintenancePlannerWebservice);
  }
}
