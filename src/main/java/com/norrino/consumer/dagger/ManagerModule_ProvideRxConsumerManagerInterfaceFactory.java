/*
 * Provides the RxConsumerManagerInterface binding. A ManagerFactory from the stored provider is
 * given to ManagerModule.INSTANCE, and the returned implementation is checked for null before
 * injection.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideRxConsumerManagerInterfaceFactory implements Factory<RxConsumerManagerInterface> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideRxConsumerManagerInterfaceFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * No result is memoised here, so two get() calls invoke the module method twice.
   */
  @Override
  public RxConsumerManagerInterface get() {
    return provideRxConsumerManagerInterface(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideRxConsumerManagerInterfaceFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideRxConsumerManagerInterfaceFactory(managerFactoryProvider);
  }

  /**
   * The declared type is the interface; which implementation comes back depends on the module
   * method.
   */
  public static RxConsumerManagerInterface provideRxConsumerManagerInterface(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideRxConsumerManagerInterface(managerFactory));
  }
}
