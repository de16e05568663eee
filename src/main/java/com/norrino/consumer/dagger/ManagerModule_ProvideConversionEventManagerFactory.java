/*
 * Makes ConversionEventManager available for injection; get() fetches a ManagerFactory and
 * forwards it to ManagerModule.INSTANCE.provideConversionEventManager, guarding against a null
 * result.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideConversionEventManagerFactory implements Factory<ConversionEventManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideConversionEventManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public ConversionEventManager get() {
    // Because nothing is stored, each get() uses whatever ManagerFactory the provider returns at
    // that moment.
    return provideConversionEventManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideConversionEventManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    // Static alternative to the constructor with identical behavior.
    return new ManagerModule_ProvideConversionEventManagerFactory(managerFactoryProvider);
  }

  public static ConversionEventManager provideConversionEventManager(ManagerFactory managerFactory) {
    // A null from the module fails here rather than later in code that uses the manager.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideConversionEventManager(managerFactory));
  }
}
