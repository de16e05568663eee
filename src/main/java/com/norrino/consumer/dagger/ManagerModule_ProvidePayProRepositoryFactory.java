/*
 * Turns ManagerModule.providePayProRepository into a Dagger Factory for PayProRepository. The
 * constructor keeps a ManagerFactory Provider, and get resolves it and calls the module singleton
 * with the result.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidePayProRepositoryFactory implements Factory<PayProRepository> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvidePayProRepositoryFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public PayProRepository get() {
    // No caching here; each call resolves the ManagerFactory and invokes the module again.
    return providePayProRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvidePayProRepositoryFactory create(
      Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvidePayProRepositoryFactory(managerFactoryProvider);
  }

  public static PayProRepository providePayProRepository(ManagerFactory managerFactory) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.providePayProRepository(managerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
