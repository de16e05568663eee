/*
 * Declares the method a Dagger component implements to inject the fields of
 * HomeMaintenancePlannerListFragment.
 */
package com.norrino.consumer.homemaintenanceplanner.view;

public interface HomeMaintenancePlannerListFragment_GeneratedInjector {
  void injectHomeMaintenancePlannerListFragment(
      HomeMaintenancePlannerListFragment homeMaintenancePlannerListFragment);
}
