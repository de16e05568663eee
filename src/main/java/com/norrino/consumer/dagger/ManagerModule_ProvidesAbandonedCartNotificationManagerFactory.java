/*
 * Provides an AbandonedCartNotificationManager by pulling a ManagerFactory from its provider and
 * delegating to ManagerModule.INSTANCE.providesAbandonedCartNotificationManager. The result is
 * null-checked before it is returned.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.notification.local.AbandonedCartNotificationManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesAbandonedCartNotificationManagerFactory implements Factory<AbandonedCartNotificationManager> {
  /**
   * Kept as a Provider, so construction of this factory does not resolve the ManagerFactory.
   */
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvidesAbandonedCartNotificationManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * Nothing is cached; each call fetches the ManagerFactory and invokes the module method again.
   */
  @Override
  public AbandonedCartNotificationManager get() {
    return providesAbandonedCartNotificationManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvidesAbandonedCartNotificationManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvidesAbandonedCartNotificationManagerFactory(managerFactoryProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static AbandonedCartNotificationManager providesAbandonedCartNotificationManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesAbandonedCartNotificationManager(managerFactory));
  }
}
