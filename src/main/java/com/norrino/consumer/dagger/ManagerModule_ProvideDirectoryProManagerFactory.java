/*
 * Resolves DirectoryProManager instances by giving a provider-supplied ManagerFactory to
 * ManagerModule.INSTANCE and returning the non-null result.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.directory.manager.DirectoryProManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideDirectoryProManagerFactory implements Factory<DirectoryProManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideDirectoryProManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public DirectoryProManager get() {
    // Every invocation asks the provider again; any reuse of one manager is decided by the module
    // or the ManagerFactory, not by this class.
    return provideDirectoryProManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideDirectoryProManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideDirectoryProManagerFactory(managerFactoryProvider);
  }

  public static DirectoryProManager provideDirectoryProManager(ManagerFactory managerFactory) {
    // A null return from the module is converted into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideDirectoryProManager(managerFactory));
  }
}
