/*
 * Produces a HomeMaintenancePlannerRepository for injection by passing a ManagerFactory to the
 * matching method on ManagerModule.INSTANCE. The ManagerFactory is taken from a provider at
 * request time. Construction only stores the provider, and all the work happens in get().
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.homemaintenanceplanner.repository.HomeMaintenancePlannerRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideHomeMaintenancePlannerRepositoryFactory implements Factory<HomeMaintenancePlannerRepository> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideHomeMaintenancePlannerRepositoryFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * No instance is kept between calls, so each get() fetches a ManagerFactory and calls the module
   * method again.
   */
  @Override
  public HomeMaintenancePlannerRepository get() {
    return provideHomeMaintenancePlannerRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideHomeMaintenancePlannerRepositoryFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideHomeMaintenancePlannerRepositoryFactory(managerFactoryProvider);
  }

  /**
   * Checks the module's return value with Preconditions, which throws NullPointerException on
   * null.
   */
  public static HomeMaintenancePlannerRepository provideHomeMaintenancePlannerRepository(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideHomeMaintenancePlannerRepository(managerFactory));
  }
}
