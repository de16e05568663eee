/*
 * Supplies ConsumerManager instances by passing a ManagerFactory, obtained from a provider, to
 * ManagerModule.INSTANCE.provideConsumerManager.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideConsumerManagerFactory implements Factory<ConsumerManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  /**
   * The constructor stores the provider only; no ManagerFactory is looked up yet.
   */
  public ManagerModule_ProvideConsumerManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public ConsumerManager get() {
    // Repeated calls repeat both the lookup and the module call.
    return provideConsumerManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideConsumerManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideConsumerManagerFactory(managerFactoryProvider);
  }

  public static ConsumerManager provideConsumerManager(ManagerFactory managerFactory) {
    // The module's result is returned only if non-null; otherwise a NullPointerException is
    // thrown.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideConsumerManager(managerFactory));
  }
}
