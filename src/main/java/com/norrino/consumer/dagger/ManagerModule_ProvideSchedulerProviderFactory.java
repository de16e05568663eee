/*
 * Supplies a SchedulerProvider, a type from the com.norrino.library.utils package, by passing a
 * ManagerFactory resolved on each request to ManagerModule.INSTANCE.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideSchedulerProviderFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * Every call repeats both steps: provider lookup, then the module call.
   */
  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(managerFactoryProvider.get());
  }

  /**
   * Static creation helper; it does not resolve the provider.
   */
  public static ManagerModule_ProvideSchedulerProviderFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideSchedulerProviderFactory(managerFactoryProvider);
  }

  /**
   * A null from the module is rejected with a NullPointerException.
   */
  public static SchedulerProvider provideSchedulerProvider(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideSchedulerProvider(managerFactory));
  }
}
