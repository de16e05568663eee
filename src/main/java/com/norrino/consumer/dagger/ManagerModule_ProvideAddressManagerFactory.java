/*
 * Supplies AddressManager instances to the dependency graph by wrapping a ManagerFactory provider:
 * get() takes a ManagerFactory from that provider and passes it to the shared
 * ManagerModule.INSTANCE, whose result must be non-null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.address.manager.AddressManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAddressManagerFactory implements Factory<AddressManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideAddressManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public AddressManager get() {
    // Nothing is cached here, so every get() asks the provider and the module again.
    return provideAddressManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideAddressManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideAddressManagerFactory(managerFactoryProvider);
  }

  public static AddressManager provideAddressManager(ManagerFactory managerFactory) {
    // A null from the module makes this throw a NullPointerException rather than return.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideAddressManager(managerFactory));
  }
}
