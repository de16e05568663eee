/*
 * Provides the FullProfileManagerInterface abstraction rather than a concrete class, so receiving
 * code depends only on the interface; the implementation is whatever
 * ManagerModule.INSTANCE.provideFullProfileManager returns for the given ManagerFactory.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.proprofile.repository.manager.FullProfileManagerInterface;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideFullProfileManagerFactory implements Factory<FullProfileManagerInterface> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideFullProfileManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public FullProfileManagerInterface get() {
    // The ManagerFactory is fetched at call time and not kept.
    return provideFullProfileManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideFullProfileManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideFullProfileManagerFactory(managerFactoryProvider);
  }

  public static FullProfileManagerInterface provideFullProfileManager(ManagerFactory managerFactory) {
    // Returns the module's object only after confirming it is non-null.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideFullProfileManager(managerFactory));
  }
}
