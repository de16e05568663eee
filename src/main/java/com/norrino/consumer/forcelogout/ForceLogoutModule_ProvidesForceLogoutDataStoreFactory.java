/*
 * Supplies a Preferences DataStore by passing a DispatcherProvider and a Context, both drawn from
 * providers, to ForceLogoutModule.providesForceLogoutDataStore. The module instance is fixed at
 * construction, while the two providers are called again on every get. A null result from the
 * module method is turned into a thrown exception by Preconditions.checkNotNullFromProvides rather
 * than handed to callers.
 */
package com.norrino.consumer.forcelogout;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ForceLogoutModule_ProvidesForceLogoutDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final ForceLogoutModule module;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<Context> appContextProvider;

  public ForceLogoutModule_ProvidesForceLogoutDataStoreFactory(ForceLogoutModule module,
      Provider<DispatcherProvider> dispatcherProvider, Provider<Context> appContextProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.appContextProvider = appContextProvider;
  }

  // Resolves both providers on each call and routes through the static method below, so the null
  // check applies here too.
  @Override
  public DataStore<Preferences> get() {
    return providesForceLogoutDataStore(module, dispatcherProvider.get(), appContextProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider, so the stored fields always
  // have Dagger's Provider type.
  public static ForceLogoutModule_ProvidesForceLogoutDataStoreFactory create(
      ForceLogoutModule module, javax.inject.Provider<DispatcherProvider> dispatcherProvider,
      javax.inject.Provider<Context> appContextProvider) {
    return new ForceLogoutModule_ProvidesForceLogoutDataStoreFactory(module, Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(appContextProvider));
  }

  // Takes Dagger providers as they are, with no wrapping.
  public static ForceLogoutModule_ProvidesForceLogoutDataStoreFactory create(
      ForceLogoutModule module, Provider<DispatcherProvider> dispatcherProvider,
      Provider<Context> appContextProvider) {
    return new ForceLogoutModule_ProvidesForceLogoutDataStoreFactory(module, dispatcherProvider, appContextProvider);
  }

  // Lets a caller that already holds the module and both values get the DataStore without building
  // a factory.
  public static DataStore<Preferences> providesForceLogoutDataStore(ForceLogoutModule instance,
      DispatcherProvider dispatcherProvider, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesForceLogoutDataStore(dispatcherProvider, appContext));
  }
}
