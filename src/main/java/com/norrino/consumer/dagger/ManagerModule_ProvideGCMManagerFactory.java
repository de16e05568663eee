/*
 * Supplies a GCMManagerInterface implementation chosen by ManagerModule.INSTANCE.provideGCMManager
 * from a ManagerFactory that is read from a provider.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.notification.push.GCMManagerInterface;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideGCMManagerFactory implements Factory<GCMManagerInterface> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideGCMManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public GCMManagerInterface get() {
    // Provider lookup happens on each call, so construction is lazy and not cached by this class.
    return provideGCMManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideGCMManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideGCMManagerFactory(managerFactoryProvider);
  }

  public static GCMManagerInterface provideGCMManager(ManagerFactory managerFactory) {
    // checkNotNullFromProvides makes a null return from the module throw instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideGCMManager(managerFactory));
  }
}
