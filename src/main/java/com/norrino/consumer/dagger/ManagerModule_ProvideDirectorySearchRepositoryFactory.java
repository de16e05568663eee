/*
 * Supplies a DirectorySearchRepository built by ManagerModule.INSTANCE from a ManagerFactory,
 * which this class takes from a provider on every get().
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.directory.DirectorySearchRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideDirectorySearchRepositoryFactory implements Factory<DirectorySearchRepository> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideDirectorySearchRepositoryFactory(Provider<ManagerFactory> managerFactoryProvider) {
    // Only the provider is saved, so constructing this class does not build a ManagerFactory.
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public DirectorySearchRepository get() {
    return provideDirectorySearchRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideDirectorySearchRepositoryFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    // Static shorthand for the constructor.
    return new ManagerModule_ProvideDirectorySearchRepositoryFactory(managerFactoryProvider);
  }

  public static DirectorySearchRepository provideDirectorySearchRepository(ManagerFactory managerFactory) {
    // The module result passes through checkNotNullFromProvides, so a null repository becomes an
    // exception here.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideDirectorySearchRepository(managerFactory));
  }
}
