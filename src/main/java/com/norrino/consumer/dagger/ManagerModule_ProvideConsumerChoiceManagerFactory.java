/*
 * Delivers a ConsumerChoiceManager to the dependency graph; its only input is a ManagerFactory
 * provider, and ManagerModule.INSTANCE does the actual construction.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideConsumerChoiceManagerFactory implements Factory<ConsumerChoiceManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideConsumerChoiceManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public ConsumerChoiceManager get() {
    // The provider is not touched until this runs, keeping ManagerFactory resolution lazy.
    return provideConsumerChoiceManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideConsumerChoiceManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideConsumerChoiceManagerFactory(managerFactoryProvider);
  }

  /**
   * Static so the same creation and null check can run without a factory instance.
   */
  public static ConsumerChoiceManager provideConsumerChoiceManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideConsumerChoiceManager(managerFactory));
  }
}
