/*
 * Builds the AppPropertyManager from three inputs: the application Context, a ManagerFactory and a
 * ConsumerAppPropertyManifest, each taken from its own provider on every get() call. The values go
 * straight to ManagerModule.INSTANCE.provideAppPropertyManager, and a null result is turned into
 * an exception.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.appproperty.ConsumerAppPropertyManifest;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAppPropertyManagerFactory implements Factory<AppPropertyManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<ManagerFactory> managerFactoryProvider;

  private final Provider<ConsumerAppPropertyManifest> manifestProvider;

  /**
   * The three providers are only stored here; none is queried until get() runs.
   */
  public ManagerModule_ProvideAppPropertyManagerFactory(Provider<Context> appContextProvider, Provider<ManagerFactory> managerFactoryProvider, Provider<ConsumerAppPropertyManifest> manifestProvider) {
    this.appContextProvider = appContextProvider;
    this.managerFactoryProvider = managerFactoryProvider;
    this.manifestProvider = manifestProvider;
  }

  @Override
  public AppPropertyManager get() {
    // Java evaluates the arguments left to right, so the context provider is asked first, and a
    // failure in any provider stops the call before the module runs.
    return provideAppPropertyManager(appContextProvider.get(), managerFactoryProvider.get(), manifestProvider.get());
  }

  public static ManagerModule_ProvideAppPropertyManagerFactory create(Provider<Context> appContextProvider, Provider<ManagerFactory> managerFactoryProvider, Provider<ConsumerAppPropertyManifest> manifestProvider) {
    return new ManagerModule_ProvideAppPropertyManagerFactory(appContextProvider, managerFactoryProvider, manifestProvider);
  }

  public static AppPropertyManager provideAppPropertyManager(Context appContext, ManagerFactory managerFactory, ConsumerAppPropertyManifest manifest) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideAppPropertyManager(appContext, managerFactory, manifest));
  }
}
