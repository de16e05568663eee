/*
 * Declares the method a Dagger component implements to inject HomeMaintenancePlannerActivity's
 * fields.
 */
package com.norrino.consumer.homemaintenanceplanner.view;

public interface HomeMaintenancePlannerActivity_GeneratedInjector {
  void injectHomeMaintenancePlannerActivity(HomeMaintenancePlannerActivity homeMaintenancePlannerActivity);
}
