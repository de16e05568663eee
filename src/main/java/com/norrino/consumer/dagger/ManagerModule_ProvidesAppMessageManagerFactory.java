/*
 * Delivers an AppMessageManager, a type from the com.norrino.library.appmessaging package, by
 * giving a ManagerFactory resolved per request to ManagerModule.INSTANCE.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.appmessaging.AppMessageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesAppMessageManagerFactory implements Factory<AppMessageManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvidesAppMessageManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * Provider lookup first, module call second, on every request.
   */
  @Override
  public AppMessageManager get() {
    return providesAppMessageManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvidesAppMessageManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvidesAppMessageManagerFactory(managerFactoryProvider);
  }

  /**
   * Skips the Provider for callers holding a ManagerFactory, but still refuses a null result with
   * NullPointerException.
   */
  public static AppMessageManager providesAppMessageManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesAppMessageManager(managerFactory));
  }
}
