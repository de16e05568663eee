/*
 * Provides a ClientIdentificationRepository, from the com.norrino.library.clientidentification
 * package, by resolving a ManagerFactory on each request. The factory is forwarded to
 * ManagerModule.INSTANCE, and the result is null-checked.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.clientidentification.ClientIdentificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesClientIdentificationRepositoryFactory implements Factory<ClientIdentificationRepository> {
  /**
   * Held as a Provider; the ManagerFactory is not requested until get() runs.
   */
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvidesClientIdentificationRepositoryFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * Each call queries the provider and the module again, so this class retains no repository.
   */
  @Override
  public ClientIdentificationRepository get() {
    return providesClientIdentificationRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvidesClientIdentificationRepositoryFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvidesClientIdentificationRepositoryFactory(managerFactoryProvider);
  }

  /**
   * Preconditions throws NullPointerException on a null module result.
   */
  public static ClientIdentificationRepository providesClientIdentificationRepository(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesClientIdentificationRepository(managerFactory));
  }
}
