/*
 * Supplies the DataStore of Preferences, the type AppModule's repository binding consumes. get()
 * resolves the application Context and then the DispatcherProvider. The static
 * provideDatastoreModule forwards both to DataModule and throws a NullPointerException if the
 * result is null.
 */
package com.norrino.consumer.dagger;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDatastoreModuleFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> appContextProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public DataModule_ProvideDatastoreModuleFactory(Provider<Context> appContextProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.appContextProvider = appContextProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Nothing here reuses a result, so each get() reaches DataModule with whatever the two
    // providers return at that moment.
    return provideDatastoreModule(appContextProvider.get(), dispatcherProviderProvider.get());
  }

  public static DataModule_ProvideDatastoreModuleFactory create(Provider<Context> appContextProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new DataModule_ProvideDatastoreModuleFactory(appContextProvider, dispatcherProviderProvider);
  }

  public static DataStore<Preferences> provideDatastoreModule(Context appContext, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDatastoreModule(appContext, dispatcherProvider));
  }
}
