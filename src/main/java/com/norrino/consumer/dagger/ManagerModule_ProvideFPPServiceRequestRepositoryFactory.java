/*
 * Supplies FPPServiceRequestRepository instances: get() resolves a ManagerFactory and
 * ManagerModule.INSTANCE turns it into the repository, which must not be null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideFPPServiceRequestRepositoryFactory implements Factory<FPPServiceRequestRepository> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideFPPServiceRequestRepositoryFactory(Provider<ManagerFactory> managerFactoryProvider) {
    // Storing the provider rather than its value defers ManagerFactory resolution until the first
    // get().
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public FPPServiceRequestRepository get() {
    // Each call repeats the lookup and the module call; nothing is remembered between calls.
    return provideFPPServiceRequestRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideFPPServiceRequestRepositoryFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideFPPServiceRequestRepositoryFactory(managerFactoryProvider);
  }

  public static FPPServiceRequestRepository provideFPPServiceRequestRepository(ManagerFactory managerFactory) {
    // Null results are turned into a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideFPPServiceRequestRepository(managerFactory));
  }
}
