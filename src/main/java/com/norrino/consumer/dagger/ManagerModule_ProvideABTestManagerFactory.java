/*
 * Supplies ABTestManager by pulling the ManagerFactory from its provider in get() and passing it
 * through the static method to ManagerModule.provideABTestManager; a null result throws a
 * NullPointerException.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideABTestManagerFactory implements Factory<ABTestManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideABTestManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public ABTestManager get() {
    // The ABTestManager returned here is also an input of the AdburnV2FeatureManager factory.
    return provideABTestManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideABTestManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideABTestManagerFactory(managerFactoryProvider);
  }

  public static ABTestManager provideABTestManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideABTestManager(managerFactory));
  }
}
