/*
 * Yields a ProProfileManager for Dagger by resolving the stored ManagerFactory Provider on demand
 * and passing it to ManagerModule.INSTANCE.provideProProfileManager.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.proprofile.manager.ProProfileManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideProProfileManagerFactory implements Factory<ProProfileManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideProProfileManagerFactory(
      Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public ProProfileManager get() {
    // Both the ManagerFactory lookup and the module call run again on every get; this class keeps
    // no result.
    return provideProProfileManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideProProfileManagerFactory create(
      Provider<ManagerFactory> managerFactoryProvider) {
    // create is equivalent to the constructor and allocates a new factory each time.
    return new ManagerModule_ProvideProProfileManagerFactory(managerFactoryProvider);
  }

  public static ProProfileManager provideProProfileManager(ManagerFactory managerFactory) {
    // checkNotNull rejects a null manager with NullPointerException and this message.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.provideProProfileManager(managerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
