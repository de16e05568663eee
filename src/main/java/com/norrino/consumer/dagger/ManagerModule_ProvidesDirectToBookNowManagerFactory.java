/*
 * Hands out a DirectToBookNowManager. Each get() resolves a ManagerFactory, and the static method
 * obtains the manager from ManagerModule.INSTANCE, rejecting null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.entity.DirectToBookNowManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesDirectToBookNowManagerFactory implements Factory<DirectToBookNowManager> {
  /**
   * Stored unresolved; construction never calls it.
   */
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvidesDirectToBookNowManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * No result is kept, so repeated calls each reach the module method.
   */
  @Override
  public DirectToBookNowManager get() {
    return providesDirectToBookNowManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvidesDirectToBookNowManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvidesDirectToBookNowManagerFactory(managerFactoryProvider);
  }

  /**
   * Throws NullPointerException when the module yields null; otherwise returns its value
   * unchanged.
   */
  public static DirectToBookNowManager providesDirectToBookNowManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesDirectToBookNowManager(managerFactory));
  }
}
