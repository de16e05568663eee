/*
 * Hands out AdjustManager objects: get() resolves a ManagerFactory and delegates to
 * ManagerModule.INSTANCE.provideAdjustManager, rejecting a null result.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.adjust.AdjustManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAdjustManagerFactory implements Factory<AdjustManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideAdjustManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public AdjustManager get() {
    // The ManagerFactory is fetched at call time, not in the constructor, so the provider is only
    // consulted when an AdjustManager is actually requested.
    return provideAdjustManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideAdjustManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideAdjustManagerFactory(managerFactoryProvider);
  }

  /**
   * Static entry point that skips the factory object but keeps the same null check.
   */
  public static AdjustManager provideAdjustManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideAdjustManager(managerFactory));
  }
}
