/*
 * Creates the MixpanelManager dependency on request. It sources a ManagerFactory from the wrapped
 * provider and forwards it to ManagerModule.INSTANCE, with a null check on the result.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.mixpanel.MixpanelManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideMixpanelManagerFactory implements Factory<MixpanelManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideMixpanelManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * Two steps in order: resolve the ManagerFactory, then call the static provide method with it.
   */
  @Override
  public MixpanelManager get() {
    return provideMixpanelManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideMixpanelManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideMixpanelManagerFactory(managerFactoryProvider);
  }

  /**
   * Delegates to the module singleton and turns a null into a NullPointerException.
   */
  public static MixpanelManager provideMixpanelManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideMixpanelManager(managerFactory));
  }
}
