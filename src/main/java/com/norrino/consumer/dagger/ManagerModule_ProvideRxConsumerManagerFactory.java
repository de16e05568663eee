/*
 * Exposes RxConsumerManager to Dagger. The constructor only stores the ManagerFactory Provider;
 * get resolves it and hands it to ManagerModule.INSTANCE.provideRxConsumerManager, whose result is
 * checked for null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.consumermanager.model.RxConsumerManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideRxConsumerManagerFactory implements Factory<RxConsumerManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideRxConsumerManagerFactory(
      Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public RxConsumerManager get() {
    // Lookup and module call repeat on every get; any sharing of the manager happens outside this
    // class.
    return provideRxConsumerManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideRxConsumerManagerFactory create(
      Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideRxConsumerManagerFactory(managerFactoryProvider);
  }

  public static RxConsumerManager provideRxConsumerManager(ManagerFactory managerFactory) {
    // checkNotNull throws NullPointerException with this message when the module gives back null.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.provideRxConsumerManager(managerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
