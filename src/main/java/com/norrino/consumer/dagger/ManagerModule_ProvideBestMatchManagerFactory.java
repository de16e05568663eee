/*
 * Produces a BestMatchManager by feeding a ManagerFactory, obtained from its provider, into
 * ManagerModule.INSTANCE.provideBestMatchManager.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.submitpath.manager.BestMatchManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideBestMatchManagerFactory implements Factory<BestMatchManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideBestMatchManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public BestMatchManager get() {
    // The provider is read afresh on each get(), which defers construction until a
    // BestMatchManager is first needed.
    return provideBestMatchManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideBestMatchManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideBestMatchManagerFactory(managerFactoryProvider);
  }

  public static BestMatchManager provideBestMatchManager(ManagerFactory managerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null manager.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideBestMatchManager(managerFactory));
  }
}
