/*
 * Yields a LocationUtility for the dependency graph. Each request pulls a ManagerFactory from the
 * wrapped provider and lets ManagerModule.INSTANCE produce the utility.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.utility.location.LocationUtility;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideLocationUtilityFactory implements Factory<LocationUtility> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideLocationUtilityFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public LocationUtility get() {
    return provideLocationUtility(managerFactoryProvider.get());
  }

  /**
   * Equivalent to the constructor, so wiring code can obtain this factory through a static call.
   */
  public static ManagerModule_ProvideLocationUtilityFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideLocationUtilityFactory(managerFactoryProvider);
  }

  /**
   * A null from the module fails fast here with a NullPointerException.
   */
  public static LocationUtility provideLocationUtility(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideLocationUtility(managerFactory));
  }
}
