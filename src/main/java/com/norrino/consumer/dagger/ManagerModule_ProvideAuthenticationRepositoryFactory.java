/*
 * Provides the AuthenticationRepository: get() takes a ManagerFactory from the stored provider and
 * lets ManagerModule.INSTANCE derive the repository from it, failing fast on null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAuthenticationRepositoryFactory implements Factory<AuthenticationRepository> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideAuthenticationRepositoryFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // No instance is kept by this class; whether callers share one repository depends on what the
    // module method returns.
    return provideAuthenticationRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideAuthenticationRepositoryFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideAuthenticationRepositoryFactory(managerFactoryProvider);
  }

  /**
   * Usable without a factory instance when a ManagerFactory is already at hand; the same null
   * check applies.
   */
  public static AuthenticationRepository provideAuthenticationRepository(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideAuthenticationRepository(managerFactory));
  }
}
