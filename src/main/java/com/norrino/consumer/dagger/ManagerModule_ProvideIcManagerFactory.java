/*
 * Hands out an IcManager by forwarding a ManagerFactory from its provider to
 * ManagerModule.INSTANCE.provideIcManager and null-checking what comes back.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideIcManagerFactory implements Factory<IcManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideIcManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * The provider is resolved first, so any failure inside it surfaces before the module method
   * runs.
   */
  @Override
  public IcManager get() {
    return provideIcManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideIcManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideIcManagerFactory(managerFactoryProvider);
  }

  /**
   * Throws NullPointerException rather than return null if the module gives null.
   */
  public static IcManager provideIcManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideIcManager(managerFactory));
  }
}
