/*
 * Builds a HomeRepository from a ManagerFactory. get() resolves the factory through its provider,
 * then the static method delegates to ManagerModule.INSTANCE and rejects a null result.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.splashscreen.repository.HomeRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  /**
   * Source of the single dependency, queried afresh on every get() call.
   */
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideHomeRepositoryFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public HomeRepository get() {
    return provideHomeRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideHomeRepositoryFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideHomeRepositoryFactory(managerFactoryProvider);
  }

  /**
   * Static entry point for callers that already hold a ManagerFactory and need no Provider.
   */
  public static HomeRepository provideHomeRepository(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideHomeRepository(managerFactory));
  }
}
