/*
 * Provides a GenericProProfileManager for injection. It resolves a ManagerFactory through its
 * provider on each request and forwards it to
 * ManagerModule.INSTANCE.providesGenericProProfileManager.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.myprojects.proprofile.genericproprofile.manager.GenericProProfileManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesGenericProProfileManagerFactory implements Factory<GenericProProfileManager> {
  /**
   * Provider of the only input; lookup is deferred until get().
   */
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvidesGenericProProfileManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * The ManagerFactory must be resolved before the module call can run.
   */
  @Override
  public GenericProProfileManager get() {
    return providesGenericProProfileManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvidesGenericProProfileManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvidesGenericProProfileManagerFactory(managerFactoryProvider);
  }

  /**
   * Callers with a ManagerFactory can use this directly. A null from the module becomes a
   * NullPointerException.
   */
  public static GenericProProfileManager providesGenericProProfileManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesGenericProProfileManager(managerFactory));
  }
}
